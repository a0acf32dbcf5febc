/*
 * Checks IssueHelpActivity's feedback form. The x/150 counter follows the suggestion field. A
 * commit with text shows a toast, logs one MobclickAgent event carrying the suggestion and clears
 * both fields. An empty commit only toasts. Text past 150 characters is refused with a toast, and
 * the toolbar back button finishes the screen.
 */
package com.ralrarix.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrarix.sp.activity.IssueHelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private IssueHelpActivity screen;
    private EditText suggestion;
    private TextView count;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(IssueHelpActivity.class).setup().get();
        suggestion = screen.findViewById(R.id.et_input_suggestion);
        count = screen.findViewById(R.id.tv_count);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Idled so anything the click posted runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String events() {
        // Collects the message of each entry logged under the MobclickAgent tag, so no events
        // reads as "[]".
        return ShadowLog.getLogsForTag("MobclickAgent").stream().map(l -> l.msg)
                .collect(Collectors.toList()).toString();
    }

    @Test
    public void suggestionIsLoggedAndBothFieldsClear() {
        EditText contact = screen.findViewById(R.id.et_input_contact);
        suggestion.setText("页面打不开");
        contact.setText("qq 123");
        // Five characters typed, so the counter reads 5/150.
        assertEquals("5/150", count.getText().toString());
        click(R.id.btn_commit);
        assertEquals("问题已反馈，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertEquals("[etSuggestion {etSuggestion=页面打不开}]", events());
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
        assertEquals("0/150", count.getText().toString());
    }

    @Test
    public void limitEmptyCommitAndBack() {
        click(R.id.btn_commit);
        assertEquals("请输入您的建议或遇到的问题", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", events());
        String full = String.join("", Collections.nCopies(150, "字"));
        suggestion.setText(full);
        assertEquals("150/150", count.getText().toString());
        // Reaching exactly 150 raises no toast: the only one so far is the empty-commit toast.
        assertEquals(1, ShadowToast.shownToastCount());
        suggestion.append("多");
        assertEquals("150字以内", ShadowToast.getTextOfLatestToast());
        // The 151st character is dropped, so the counter stays at 150.
        assertEquals("150/150", count.getText().toString());
        click(R.id.toolbar_back);
        // The back button finishes the activity rather than just hiding it.
        assertTrue(screen.isFinishing());
    }
}
