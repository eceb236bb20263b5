// Stand-in for the phone, the app's start here: under Robolectric it puts the contacts given as
// -Dcontacts="display|given|family;..." into the contacts provider stand-in, launches TorteLix, taps the
// button named by -Dtap and prints each contact's display name before and after.
package com.TorteLix;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	@Test
	public void start() throws InterruptedException {
		add(System.getProperty("contacts"));
		List<String> before = names();
		tap(System.getProperty("tap"));
		List<String> after = names();
		for (int i = 0; i < before.size(); i++)
			System.out.println("\"" + before.get(i) + "\" -> \"" + after.get(i) + "\"");
	}
	static ContentResolver contacts() {
		return RuntimeEnvironment.getApplication().getContentResolver();
	}
	// Registers the contacts provider and adds one name row for each "display|given|family" contact.
	static void add(String list) {
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		for (String contact : list.split(";")) {
			String[] names = contact.split("\\|", -1);
			ContentValues values = new ContentValues();
			values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
			values.put(StructuredName.DISPLAY_NAME, names[0]);
			values.put(StructuredName.GIVEN_NAME, names[1]);
			values.put(StructuredName.FAMILY_NAME, names[2]);
			contacts().insert(Data.CONTENT_URI, values);
		}
	}
	// Launches TorteLix, taps the button with that id name and waits (10 s at most) for its dialog to close.
	static TorteLix tap(String button) throws InterruptedException {
		TorteLix app = Robolectric.buildActivity(TorteLix.class).setup().get();
		app.findViewById(app.getResources().getIdentifier(button, "id", app.getPackageName())).performClick();
		for (int wait = 0; wait < 200 && app.myProgressDialog.isShowing(); wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return app;
	}
	static List<String> names() {
		List<String> names = new ArrayList<String>();
		Cursor c = contacts().query(Data.CONTENT_URI, new String[] { StructuredName.DISPLAY_NAME }, null, null, Data._ID);
		while (c.moveToNext())
			names.add(c.getString(0));
		c.close();
		return names;
	}
}
