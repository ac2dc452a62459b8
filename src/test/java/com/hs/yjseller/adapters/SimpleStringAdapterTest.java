/*
 * Builds a SimpleStringAdapter over two title and subtitle pairs, inflates the first row into a
 * bare LinearLayout parent and reads its two text views: the title by a raw numeric id, the
 * subtitle by its generated R field. The plain Application config keeps the app's own application
 * class out of the run.
 */
package com.hs.yjseller.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The aapt-built layout inflates, and the code's numeric view id finds its view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleStringAdapterTest {

    @Test
    public void rowShowsTitleAndSubtitle() {
        SimpleStringAdapter adapter = new SimpleStringAdapter(RuntimeEnvironment.getApplication());
        adapter.setList(Arrays.asList(new String[]{"title", "subtitle"}, new String[]{"last", "row"}));
        View row = adapter.getView(0, null, new LinearLayout(RuntimeEnvironment.getApplication()));
        // If the id finds no view, findViewById returns null and this line fails with a
        // NullPointerException, not an assertion message.
        assertEquals("title", ((TextView) row.findViewById(2131628230)).getText().toString());
        assertEquals("subtitle", ((TextView) row.findViewById(com.hs.yjseller.R.id.txt_common_subtitle)).getText().toString());
    }
}
