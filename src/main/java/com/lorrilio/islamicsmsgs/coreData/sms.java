/*
 * Carries one message's id, text, category and favourite flag from the database code to the
 * screens, and flattens itself to a Parcel so whole lists can travel as an Intent extra.
 */
package com.lorrilio.islamicsmsgs.coreData;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message. Parcelable, since lists of it travel to SMS_Pager in an Intent.
 */
public class sms implements Parcelable {
    private int smsID;
    private String smsTxt, smsCategory;
    private int isFav;

    public sms() {
    }

    /**
     * Reads the four fields in exactly the order writeToParcel writes them; if either side changes
     * alone, every later field is read from the wrong bytes.
     */
    protected sms(Parcel in) {
        smsID = in.readInt();
        smsTxt = in.readString();
        smsCategory = in.readString();
        isFav = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild messages, as when the pager
     * reads its "SMS_List" extra.
     */
    public static final Creator<sms> CREATOR = new Creator<sms>() {
        @Override
        public sms createFromParcel(Parcel in) {
            return new sms(in);
        }

        @Override
        public sms[] newArray(int size) {
            return new sms[size];
        }
    };

    public int getSmsID() {
        return smsID;
    }

    public void setSmsID(int smsID) {
        this.smsID = smsID;
    }

    public String getSmsTxt() {
        return smsTxt;
    }

    public void setSmsTxt(String smsTxt) {
        this.smsTxt = smsTxt;
    }

    public String getSmsCategory() {
        return smsCategory;
    }

    public void setSmsCategory(String smsCategory) {
        this.smsCategory = smsCategory;
    }

    /** 1 for a favourite, 0 otherwise. */
    public int isFav() {
        return isFav;
    }

    public void setisFav(int isFav) {
        this.isFav = isFav;
    }

    @Override
    public String toString() {
        return "sms{" + smsID + ", " + smsTxt + ", " + smsCategory + ", fav=" + isFav + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field has to be written here and read back in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(smsID);
        dest.writeString(smsTxt);
        dest.writeString(smsCategory);
        dest.writeInt(isFav);
    }
}
