// Stand-in for the Unity engine's player, which this project does not rebuild: a blank view, and
// UnitySendMessage keeps the messages it was sent so a caller can read what the game would receive.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Each message as {game object, method, argument}. */
    public static final List<String[]> MESSAGES = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        MESSAGES.add(new String[]{gameObject, method, arg});
    }
}
