/*
 * Rewrites the display name of each structured-name row in the device contacts, as either "family,
 * given" or "given family", depending on which of two buttons is pressed. Each click shows a modal
 * progress dialog and runs the matching converter on a new thread. The dialog is dismissed when
 * the converter returns or throws. Each converter queries the name rows, builds the new display
 * name from the given and family names, and updates that row by its id.
 */
package com.TorteLix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class TorteLix extends Activity {
	final public String TAG = "Contact";
	/**
	 * Set on the UI thread by each click and dismissed by the worker thread that the click starts.
	 */
	ProgressDialog myProgressDialog = null;
	private Button msurnameButton;
	private Button mnameButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		msurnameButton = findViewById(R.id.surnameButton);																			// Initialize
		mnameButton = findViewById(R.id.nameButton);																				// Design form
		msurnameButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {																									//Change differences in buttons
				Log.d(TAG, "msurnameButton clicked");
				Contsur();
			}
		});
		mnameButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Log.d(TAG, "mnameButton clicked");
				Cont();
			}
		});
	}
	protected void Contsur() {
		// The last argument makes the dialog indeterminate. It is shown before the thread starts,
		// so the query and updates run off the UI thread while the dialog covers the screen.
		myProgressDialog = ProgressDialog.show(TorteLix.this, "Please wait...", "Doing Extreme Calculations...", true);				// Select what to
		new Thread() {																														// use to change
			public void run() {																												// the list 
				try{																														// surname comma name
					launchContactConvertersur();																							// name space surname
				}catch (Exception e) {
				}
				// Placed after the try, so the dialog closes whether the conversion finished or
				// threw.
				myProgressDialog.dismiss();
			}
		}.start();
	}
	protected void Cont(){
		// Same flow as Contsur, but it runs the converter that builds "given family".
		myProgressDialog = ProgressDialog.show(TorteLix.this, "Please wait...", "Doing Extreme Calculations...", true);
		new Thread() {
			public void run() {
				try{
					launchContactConverter();
				}catch (Exception e) {
				}
				myProgressDialog.dismiss();
			}
		}.start();
	}
	
	// function to see display name & edit it
	protected void launchContactConvertersur(){
		// The selection keeps only rows of the structured-name MIME type. The null projection
		// returns all columns, so the StructuredName columns read below are available.
		Cursor c = getContentResolver().query(
				ContactsContract.Data.CONTENT_URI,
				null,
				ContactsContract.Data.MIMETYPE+" = 'vnd.android.cursor.item/name'",
				null,
				null); 
		String display = null;
		String first = null;
		String last = null;
		String dataId = null;
		String display2 = null;
		// One ContentValues object is reused for every row. It is cleared before each update so no
		// values carry over from the previous row.
		ContentValues values = new ContentValues();
		try{
			while (c.moveToNext()){
				dataId = c.getString(c.getColumnIndex(Data._ID));
				display = c.getString(c. getColumnIndex(StructuredName.DISPLAY_NAME));
				first = c.getString(c.getColumnIndex(StructuredName.GIVEN_NAME));
				last = c.getString(c.getColumnIndex(StructuredName.FAMILY_NAME));
				if (!TorteLix.isEmpty(display)){// fix for empty display name
					// If the given name is empty, the family name is used alone; if both are empty, the
					// display name stays.
					if (TorteLix.isEmpty(first)){
						// Example: given "Ann" and family "Lee" gives "Lee, Ann". With given empty
						// and family "Lee" it gives "Lee". With given "Ann" and family empty it
						// gives "Ann".
						display2 = TorteLix.isEmpty(last) ? display : last;
					}else if (TorteLix.isEmpty(last)){
						display2 = first;
					}else{
					display2 = last + ", " + first;
					}
					values.clear();
					// The given and family names are written back as read, next to the new display
					// name.
					values.put(StructuredName.DISPLAY_NAME, display2);
					values.put(StructuredName.GIVEN_NAME, first);
					values.put(StructuredName.FAMILY_NAME, last);
					// Each update matches exactly one row through its own _id.
					getContentResolver().update(ContactsContract.Data.CONTENT_URI, values, " _id = ?", new String[] { dataId });
				}
			}
		}finally{
			// Closing in finally releases the cursor even when an update throws.
			c.close();
		}
	}
	/**
	 * Matches launchContactConvertersur except for the combined form, which puts the given name
	 * first.
	 */
	protected void launchContactConverter(){
		Cursor c = getContentResolver().query(
				ContactsContract.Data.CONTENT_URI,
				null,
				ContactsContract.Data.MIMETYPE+" = 'vnd.android.cursor.item/name'",
				null,
				null); 
		String display = null;
		String first = null;
		String last = null;
		String dataId = null;
		String display2 = null;
		ContentValues values = new ContentValues();
		try{
			while (c.moveToNext()){
				dataId = c.getString(c.getColumnIndex(Data._ID));
				display = c.getString(c. getColumnIndex(StructuredName.DISPLAY_NAME));
				first = c.getString(c.getColumnIndex(StructuredName.GIVEN_NAME));
				last = c.getString(c.getColumnIndex(StructuredName.FAMILY_NAME));
				if (!TorteLix.isEmpty(display)){// fix for empty display name
					if (TorteLix.isEmpty(first)){
						display2 = TorteLix.isEmpty(last) ? display : last;
					}else if (TorteLix.isEmpty(last)){
						display2 = first;
					}else{
					// Example: "Ann" and "Lee" give "Ann Lee".
					display2 = first + " " + last;
					}
					values.clear();
					values.put(StructuredName.DISPLAY_NAME, display2);
					values.put(StructuredName.GIVEN_NAME, first);
					values.put(StructuredName.FAMILY_NAME, last);
					getContentResolver().update(ContactsContract.Data.CONTENT_URI, values, " _id = ?", new String[] { dataId });
				}
			}
		}finally{
			c.close();
		}
	}
	/**
	 * Both null and zero length count as empty. A string of spaces is not empty.
	 */
	public static boolean isEmpty(String string) {
		return string == null || string.length() == 0;
	}
}
