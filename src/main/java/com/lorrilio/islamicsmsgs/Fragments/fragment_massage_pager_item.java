/*
 * Builds one page's view from its fragment arguments, putting the "MSG_Cat" text in the category
 * field and the "MSG_Txt" text in the message field.
 */
package com.lorrilio.islamicsmsgs.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lorrilio.islamicsmsgs.R;

/**
 * One page of SMS_Pager: the category and text given in the arguments "MSG_Cat" and "MSG_Txt".
 */
public class fragment_massage_pager_item extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is not attached here because its container adds it; requireArguments below
        // throws when the fragment has no arguments, and a missing key gives null, which shows as
        // empty text.
        View view = inflater.inflate(R.layout.fragment_message_pager_item, container, false);
        ((TextView) view.findViewById(R.id.msg_cat)).setText(requireArguments().getString("MSG_Cat"));
        ((TextView) view.findViewById(R.id.msg_text)).setText(requireArguments().getString("MSG_Txt"));
        return view;
    }
}
