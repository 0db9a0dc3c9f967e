package com.lorrilio.islamicsmsgs;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.islamicsmsgs.Adapters.SmsRecyclerAdapter;
import com.lorrilio.islamicsmsgs.DB.SQLiteAdapter;
import com.lorrilio.islamicsmsgs.coreData.sms;

import java.util.ArrayList;

/**
 * The launcher: every message as a row, or with the extra "Fav_List" only the favourites, whose
 * cards hide when toggled. The toolbar's favourites button opens the favourites list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        // Read once in onCreate, so changes made elsewhere show only in a newly started activity.
        boolean fav = getIntent().getBooleanExtra("Fav_List", false);
        SQLiteAdapter sqlite = new SQLiteAdapter(this);
        ArrayList<sms> list = fav ? sqlite.get_Fav_Msg() : sqlite.getAllMsg();
        // Closed before display, since both queries return a filled ArrayList, not a cursor.
        sqlite.close();

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SmsRecyclerAdapter(this, list, fav));

        // Starts a new instance with the extra rather than reloading this one.
        findViewById(R.id.btn_fav).setOnClickListener(v ->
                startActivity(new Intent(this, MainActivity.class).putExtra("Fav_List", true)));
    }
}
