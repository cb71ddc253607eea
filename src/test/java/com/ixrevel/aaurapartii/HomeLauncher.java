package com.ixrevel.aaurapartii;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts HomeActivity in Robolectric, the app's host here, lets its loads finish and prints the text its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeLauncher {
    @Test
    public void start() {
        print(HomeActivityTest.start().findViewById(android.R.id.content));
    }

    /**
     * Prints depth first: a view's own text, then each child's in index order; a view that is not
     * a ViewGroup has no children to visit.
     */
    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            print(((ViewGroup) view).getChildAt(index));
        }
    }
}
