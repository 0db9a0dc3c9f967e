/*
 * Opens the bundled messages database and reads or updates message rows, turning each cursor row
 * into an sms object. The constructor prepares and opens the database through DataBaseHelper, and
 * every query method calls open() itself first, so callers only need to call close() when they are
 * done. Favourite state is stored as 0 or 1 in the FAV column.
 */
package com.lorrilio.islamicsmsgs.DB;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrilio.islamicsmsgs.R;
import com.lorrilio.islamicsmsgs.coreData.sms;

import java.io.IOException;
import java.util.ArrayList;

public class SQLiteAdapter {

	private String Category_Table_Name="MSG_CAT";

	private String[] all_Msg_Columns = {"ID","MESSAGE","FAV"};

	private String Msg_Table_Name="MESSAGES";

	private SQLiteDatabase database;
	private DataBaseHelper dbHelper;

	Context context;
	SharedPreferences save;
	SharedPreferences.Editor editor;


	public SQLiteAdapter(Context mContext) {
		this.context=mContext;
		dbHelper = new DataBaseHelper(context);
		// An IOException while preparing the file becomes an Error, which stops construction.
		try {
			dbHelper.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			dbHelper.openDataBase();
		}catch(SQLException e){
			// Android's SQLException is rethrown to the caller, while java.sql.SQLException is
			// only printed.
			throw e;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public void open() throws SQLException {
		// The handle is fetched again on every call and replaces the previous one.
		database = dbHelper.getReadableDatabase();
		Log.e("Path ",database.getPath());
	}

	public void close() {
		dbHelper.close();
	}

	public ArrayList<sms> getAllMsg(){
		open();
		ArrayList<sms> mDataList = new ArrayList<>();
		// No join is made here, so rows are returned whatever their category.
		Cursor cursor = database.query(Msg_Table_Name,all_Msg_Columns, null, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			sms message = cursorToSms(cursor);
			Log.e("data msg ="+message.toString()+"",message.toString()+"");
			mDataList.add(message);
			cursor.moveToNext();
		}
		cursor.close();
		Log.e("1","1");
		Log.e("all size msg ="+mDataList.size()+"","   555");
		return mDataList;
	}

	public void Update_Fav_Msg(long id,int fav){
		open();

		// The statement changes only the row whose ID matches, so an unknown id changes nothing.
		String updateQuery = "update "+Msg_Table_Name+" set FAV ="+fav+" where ID = "+id;
		database.execSQL(updateQuery);
		Log.e("result : ",""+updateQuery);

	}

	public ArrayList<sms> get_Spi_Msg(ArrayList<Integer> spe_MSGIDs){
		ArrayList<sms> mDataList = new ArrayList<>();
		open();

		// One query runs per id, so results follow the order of the ids, duplicate ids give
		// duplicate entries, and an id with no row or no matching category adds nothing.
		for (int x=0;x<spe_MSGIDs.size();x++){
			String query = "SELECT a.ID,a.MESSAGE,a.Fav,b.NAME "
					+ "FROM "+ Msg_Table_Name+ " a "
					+ " JOIN " + Category_Table_Name + " b ON a.MSG_CAT=b.ID"
					+ " WHERE  a.ID = "+spe_MSGIDs.get(x);
			Cursor cursor = database.rawQuery(query,null);
			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					sms message = cursorToSms(cursor);
					mDataList.add(message);
					cursor.moveToNext();
				}
			}
			cursor.close();

		}
		return mDataList;
	}

	public ArrayList<sms> get_Fav_Msg(){
		ArrayList<sms> mDataList = new ArrayList<>();
		open();
		// The inner join keeps only favourites whose MSG_CAT matches a category row.
		String query ="SELECT msg.ID,msg.MESSAGE,msg.Fav,cat.NAME "
				+ "FROM Messages msg "
				+ " JOIN  msg_cat cat ON msg.MSG_CAT=cat.ID"
				+ " WHERE  msg.FAV = 1";

		Log.e("select fav",query);
		Cursor cursor = database.rawQuery(query,null);


		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Log.e("11","11 : "+ cursor.getCount()+"");
			sms message = cursorToSms(cursor);
			Log.e("Fav : ",message.toString());
			mDataList.add(message);
			cursor.moveToNext();
		}
		cursor.close();
		return mDataList;
	}

	private sms cursorToSms(Cursor cursor) {
		sms message = new sms();
		message.setSmsID(cursor.getInt(cursor.getColumnIndex(all_Msg_Columns[0])));
		message.setSmsTxt(cursor.getString(cursor.getColumnIndex(all_Msg_Columns[1])));
		message.setisFav(cursor.getInt(cursor.getColumnIndex(all_Msg_Columns[2])));
		// The category text always comes from the app_name resource; the NAME column selected by
		// the joins is never read.
		message.setSmsCategory(context.getResources().getString(R.string.app_name));
		return message;
	}
}
