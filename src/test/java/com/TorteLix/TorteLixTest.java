/*
 * Robolectric tests check that the launcher opens TorteLix with its two buttons, and that tapping
 * either button rewrites each contact's display name from its given and family names. Contacts go
 * in through Phone.add, Phone.tap clicks the button and waits for the progress dialog to close,
 * and Phone.names reads the display names back in row id order.
 */
package com.TorteLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TorteLixTest {
	@Test
	public void launcherOpensTorteLixWithBothButtons() {
		Context phone = RuntimeEnvironment.getApplication();
		// The package manager resolves the launcher activity from the manifest, so this assertion
		// checks that entry.
		Intent launch = phone.getPackageManager().getLaunchIntentForPackage(phone.getPackageName());
		assertEquals(TorteLix.class.getName(), launch.getComponent().getClassName());
		TorteLix app = Robolectric.buildActivity(TorteLix.class, launch).setup().get();
		assertEquals("TorteLix", app.getTitle());
		assertEquals("Surname, Name", ((Button) app.findViewById(R.id.surnameButton)).getText());
		assertEquals("Name Surname", ((Button) app.findViewById(R.id.nameButton)).getText());
	}

	// Both names, only a given name, only a family name, neither, and an empty display name that stays.
	@Test
	public void surnameButtonWritesFamilyCommaGiven() throws InterruptedException {
		// Each row is "display|given|family"; for example "Jane Doe|Jane|Doe" should become "Doe,
		// Jane", while "Ann X|Ann|" has no family name and becomes just "Ann".
		Phone.add("Jane Doe|Jane|Doe;Ann X|Ann|;X Lee||Lee;Solo||;|Max|Moe");
		Phone.tap("surnameButton");
		assertEquals(Arrays.asList("Doe, Jane", "Ann", "Lee", "Solo", ""), Phone.names());
	}

	@Test
	public void nameButtonWritesGivenSpaceFamily() throws InterruptedException {
		// The display names start in the other format, so "Doe, Jane" turning into "Jane Doe"
		// shows a real rewrite.
		Phone.add("Doe, Jane|Jane|Doe;Ann X|Ann|;X Lee||Lee;Solo||;|Max|Moe");
		Phone.tap("nameButton");
		assertEquals(Arrays.asList("Jane Doe", "Ann", "Lee", "Solo", ""), Phone.names());
	}

	// With no contacts provider the query gives null and the conversion throws in its thread.
	@Test
	public void dialogClosesWhenTheConversionThrows() throws InterruptedException {
		// No Phone.add runs here, so no provider is registered; tap stops waiting after 200 rounds
		// of 50 ms.
		assertFalse(Phone.tap("surnameButton").myProgressDialog.isShowing());
	}
}
