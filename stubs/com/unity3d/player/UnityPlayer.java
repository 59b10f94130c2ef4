// Stand-in for the Unity engine's player, which this project does not rebuild: a blank view, and
// UnitySendMessage keeps the messages it was sent so a caller can read what the game would receive,
// and the player keeps what its activity last told it of its lifecycle.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Each message as {game object, method, argument}. */
    public static final List<String[]> MESSAGES = new ArrayList<>();

    /** "created", "resumed", "paused" or "destroyed". */
    public String state = "created";
    public boolean focused;

    public UnityPlayer(Context context) {
        super(context);
    }

    public void resume() {
        state = "resumed";
    }

    public void pause() {
        state = "paused";
    }

    public void windowFocusChanged(boolean hasFocus) {
        focused = hasFocus;
    }

    public void destroy() {
        state = "destroyed";
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        MESSAGES.add(new String[]{gameObject, method, arg});
    }
}
