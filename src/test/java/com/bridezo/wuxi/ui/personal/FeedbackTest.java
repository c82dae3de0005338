/*
 * Checks the feedback screen opened from the personal tab. Each visit waits for the GET of the
 * member's saved suggestion; the first submit posts create and later ones post update, and the
 * next visit shows the last text saved. An empty submit is refused on the screen and sends no
 * request.
 */
package com.bridezo.wuxi.ui.personal;

import static org.junit.Assert.*;

import android.widget.EditText;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 19: the member's suggestion, created on the first visit and updated on the next. */
public class FeedbackTest extends AppTestBase {

    /** From the member page's 意见反馈 entry, as the user opens it. */
    private FeedbackActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_personal));
        main.findViewById(R.id.personal_ll_advance).performClick();
        FeedbackActivity screen = next(main, FeedbackActivity.class);
        // open returns only after the screen's load request is logged, so the fields are read
        // after the backend has been asked.
        waitFor(() -> backend.requests().contains("GET /api/v1.0/suggestion"));
        return screen;
    }

    private static EditText content(FeedbackActivity screen) {
        return screen.findViewById(R.id.feedback_et_content);
    }

    private static void submit(FeedbackActivity screen) {
        click(screen.findViewById(R.id.feedback_tv_submit));
    }

    @Test
    public void createThenUpdate() {
        login("13800000002");
        FeedbackActivity first = open();
        // A member with no saved suggestion starts with an empty field.
        assertEquals("", content(first).getText().toString());
        content(first).setText("路标太少");
        submit(first);
        waitFor(first::isFinishing);
        assertEquals("提交成功", lastToast());
        assertTrue(backend.requests().contains("POST /api/v1.0/suggestion/create"));

        FeedbackActivity second = open();
        // The text is only filled in when the load answer arrives, hence a wait rather than an
        // assertion.
        waitFor(() -> content(second).getText().toString().equals("路标太少"));
        content(second).setText("路标太少，停车难");
        submit(second);
        waitFor(second::isFinishing);
        assertEquals("修改成功", lastToast());
        assertTrue(backend.requests().contains("POST /api/v1.0/suggestion/update"));

        FeedbackActivity third = open();
        waitFor(() -> content(third).getText().toString().equals("路标太少，停车难"));
    }

    @Test
    public void emptyTextIsRefused() {
        login("13800000002");
        FeedbackActivity screen = open();
        submit(screen);
        assertEquals("请输入反馈内容", lastToast());
        assertFalse(screen.isFinishing());
        waitFor(() -> true);
        // The create and update paths both contain suggestion/ while the load path "GET
        // /api/v1.0/suggestion" does not, so only a submit request can fail this check.
        assertFalse(backend.requests().toString().contains("suggestion/"));
    }
}
