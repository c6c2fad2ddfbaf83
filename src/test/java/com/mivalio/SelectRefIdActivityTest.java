/*
 * Exercises the reference-id picker under Robolectric. The helpers idle the main looper and reach
 * rows by adapter position. The tests check the rows and flags, the session redirect, single
 * selection by tap, both outcomes of the button, the grid cell and Gson parsing.
 */
package com.mivalio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kikidrop.customer.R;
import com.mivalio.adapters.SelectReferenceIdAdapter;
import com.mivalio.appdata.Dependencies;
import com.mivalio.appdata.StorefrontCommonData;
import com.mivalio.models.ReferenceIdData;
import com.mivalio.models.ReferenceIdParentData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectRefIdActivityTest {

    /**
     * Glide keeps a process-wide instance; tearing it down gives the next test a fresh one.
     */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Idles the main looper until Glide has put a flag in every row, for at most ten seconds. */
    static void waitForFlags(SelectRefIdActivity activity) throws InterruptedException {
        // Each pass idles the looper so posted Glide callbacks run, then sleeps 50 ms; 200 passes
        // of 50 ms give the ten-second cap. On timeout the loop simply ends, and the callers'
        // assertions fail.
        for (int i = 0; i < 200 && (flag(activity, 0) == null || flag(activity, 1) == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Returns the row's logo drawable, which stays null until Glide sets one.
     */
    private static Object flag(SelectRefIdActivity activity, int row) {
        return ((ImageView) row(activity, row).findViewById(R.id.ivRefIdLogo)).getDrawable();
    }

    /**
     * Idling first lets pending layout run; a row that is not yet bound has no view holder, and
     * reading itemView then throws.
     */
    private static View row(SelectRefIdActivity activity, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.rvRefIdList)).findViewHolderForAdapterPosition(row).itemView;
    }

    private static TextView name(SelectRefIdActivity activity, int row) {
        return row(activity, row).findViewById(R.id.tvRefIdName);
    }

    @Test
    public void listsTheCountriesWithTheirFlagsAndTheButton() throws InterruptedException {
        SelectRefIdActivity activity = Robolectric.setupActivity(SelectRefIdActivity.class);
        waitForFlags(activity);

        // Djibouti sits at position 0 and Somaliland at 1, an order the other tests rely on.
        assertEquals("Djibouti", name(activity, 0).getText().toString());
        assertEquals("Somaliland", name(activity, 1).getText().toString());
        assertNotNull(flag(activity, 0));
        assertNotNull(flag(activity, 1));
        assertTrue(activity.findViewById(R.id.btnSelectCountry).isShown());
    }

    @Test
    public void aSessionSkipsThePickerForTheSplash() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the token is stored before the activity is set up.
        context.getSharedPreferences(Dependencies.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(Dependencies.ACCESS_TOKEN, "token").commit();

        SelectRefIdActivity activity = Robolectric.setupActivity(SelectRefIdActivity.class);

        // With a non-empty token, the picker finishes at once and starts SplashActivity instead.
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingARowMarksItAloneAndTappingAnotherMovesTheMark() {
        SelectRefIdActivity activity = Robolectric.setupActivity(SelectRefIdActivity.class);
        int accent = activity.getResources().getColor(R.color.colorAccent);
        int black = activity.getResources().getColor(R.color.black);

        // The second tap must turn row 0 back to black, which shows that only one row is marked at
        // a time.
        row(activity, 0).performClick();
        assertEquals(accent, name(activity, 0).getCurrentTextColor());
        assertEquals(black, name(activity, 1).getCurrentTextColor());

        row(activity, 1).performClick();
        assertEquals(black, name(activity, 0).getCurrentTextColor());
        assertEquals(accent, name(activity, 1).getCurrentTextColor());
    }

    @Test
    public void theButtonWithNoRowChosenAsksForACountry() {
        SelectRefIdActivity activity = Robolectric.setupActivity(SelectRefIdActivity.class);

        // No row was tapped, so the button only shows the toast and neither finishes nor starts a
        // screen.
        activity.findViewById(R.id.btnSelectCountry).performClick();

        assertEquals("Select your country first", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theButtonStoresTheChosenRowAndRestartsAtTheSplash() {
        // Seeds the cache so that an empty cache afterwards shows the choice cleared it.
        StorefrontCommonData.cachedData.put("stores", "cached");
        SelectRefIdActivity activity = Robolectric.setupActivity(SelectRefIdActivity.class);

        row(activity, 1).performClick();
        activity.findViewById(R.id.btnSelectCountry).performClick();

        assertTrue(StorefrontCommonData.cachedData.isEmpty());
        // Row 1 is Somaliland, so its reference id becomes the app-wide marketplace id.
        assertEquals("YOUR_SOMALILAND_MARKETPLACE_REFERENCE_ID", Dependencies.getMarketplaceReferenceId());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGridAdapterUsesTheGridCell() {
        SelectReferenceIdAdapter adapter = new SelectReferenceIdAdapter(new ArrayList<>(), (refId, position) -> { }, true);

        // A bare FrameLayout serves as the parent and 0 as the view type; only the inflated item
        // view is checked.
        LinearLayout cell = (LinearLayout) adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), 0).itemView;

        assertEquals(LinearLayout.VERTICAL, cell.getOrientation());
        assertNotNull(cell.findViewById(R.id.tvRefIdName));
    }

    @Test
    public void gsonReadsTheRowsAndLeavesResultNullWithoutIt() {
        Gson gson = new Gson();
        ReferenceIdParentData data = gson.fromJson("{\"result\":["
                + "{\"refId\":\"dj\",\"refName\":\"Djibouti\",\"refLogo\":7,\"isSelected\":true},"
                + "{\"refId\":\"so\",\"refName\":\"Somaliland\",\"refLogo\":0,\"isSelected\":false}]}",
                ReferenceIdParentData.class);

        assertEquals(2, data.getResult().size());
        ReferenceIdData first = data.getResult().get(0);
        // Joining the four getters into one string checks them all in one assertion: dj, Djibouti,
        // 7, true.
        assertEquals("dj Djibouti 7 true", first.getRefId() + " " + first.getRefName() + " " + first.getRefLogo() + " " + first.isSelected());
        // A document without a result key leaves the list null rather than empty.
        assertNull(gson.fromJson("{\"other\":1}", ReferenceIdParentData.class).getResult());
    }
}
