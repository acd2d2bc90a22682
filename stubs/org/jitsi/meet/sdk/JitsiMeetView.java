// Stand-in for the Jitsi Meet SDK (not served by any registry): a view that joins a conference,
// shows its room name and a hang-up button, and reports the conference events to its listener.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * No participant or password event is ever sent here, while the SDK reports participants joining
 * and leaving.
 */
public class JitsiMeetView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TextView roomView;
    private JitsiMeetViewListener listener;
    /** The conference URL while a conference is joining or joined, else null. */
    private String conferenceUrl;
    private boolean disposed;

    /**
     * Draws only a room name and a hang-up button, where the SDK renders its full call screen
     * through React Native.
     */
    public JitsiMeetView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(32, 33, 36));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);

        roomView = new TextView(context);
        roomView.setTextColor(Color.WHITE);
        roomView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        roomView.setGravity(Gravity.CENTER);
        column.addView(roomView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button hangUp = new Button(context);
        hangUp.setText("Hang up");
        hangUp.setTextColor(Color.WHITE);
        hangUp.setBackgroundColor(Color.rgb(211, 47, 47));
        hangUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        column.addView(hangUp, buttonParams);

        addView(column, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setListener(JitsiMeetViewListener listener) {
        this.listener = listener;
    }

    /**
     * Joins the conference the options name. The will-join and joined events are posted to the main
     * looper, so a listener set right after this call receives them.
     */
    public void join(JitsiMeetConferenceOptions options) {
        if (disposed) {
            return;
        }
        final String url = options.getServerURL() + "/" + options.getRoom();
        conferenceUrl = url;
        roomView.setText(options.getRoom());
        JitsiMeetActivityDelegate.activeView = this;
        // Events come on the next main-looper turn without contacting any server, unlike the SDK.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A conference left (or a view disposed) before this runs is not reported as joined.
                if (listener != null && url.equals(conferenceUrl)) {
                    listener.onConferenceWillJoin(eventData(url));
                }
                if (listener != null && url.equals(conferenceUrl)) {
                    listener.onConferenceJoined(eventData(url));
                }
            }
        });
    }

    /** Ends the current conference; the terminated event fires once per conference. */
    public void leave() {
        String url = conferenceUrl;
        if (url == null) {
            return;
        }
        conferenceUrl = null;
        if (JitsiMeetActivityDelegate.activeView == this) {
            JitsiMeetActivityDelegate.activeView = null;
        }
        // Reports termination within this call, whereas the SDK sends it once the conference has
        // closed.
        if (listener != null) {
            listener.onConferenceTerminated(eventData(url));
        }
    }

    /** Releases the view; calling it again does nothing. */
    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        conferenceUrl = null;
        listener = null;
        if (JitsiMeetActivityDelegate.activeView == this) {
            JitsiMeetActivityDelegate.activeView = null;
        }
        removeAllViews();
    }

    private static Map<String, Object> eventData(String url) {
        Map<String, Object> data = new HashMap<>();
        data.put("url", url);
        return data;
    }
}
