/*
 * STAND-IN for the Unity engine's player (com.unity3d.player.UnityPlayer), which the game's Unity
 * runtime provides and which is not in this tree. This is a stand-in with only what the SDK calls:
 * UnitySendMessage records each message it is given and prints it, so the messages the SDK sends to
 * the game's Unity objects (e.g. social events) can be seen and read by a test. No engine runs here.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    private static final List<Message> sentMessages = new ArrayList<>();

    /**
     * Sends message to method methodName of the Unity game object gameObject. The stand-in keeps
     * it (see {@link #getSentMessages()}) and prints it.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        synchronized (sentMessages) {
            sentMessages.add(new Message(gameObject, methodName, message));
        }
        System.out.println("UnityPlayer.UnitySendMessage(" + gameObject + ", " + methodName + ", " + message + ")");
    }

    /** The messages sent so far, oldest first. */
    public static List<Message> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }

    /** Forgets the messages sent so far. */
    public static void clearSentMessages() {
        synchronized (sentMessages) {
            sentMessages.clear();
        }
    }

    /** One UnitySendMessage call as it was made. */
    public static final class Message {
        public final String gameObject;
        public final String methodName;
        public final String message;

        Message(String gameObject, String methodName, String message) {
            this.gameObject = gameObject;
            this.methodName = methodName;
            this.message = message;
        }

        @Override
        public String toString() {
            return gameObject + "." + methodName + "(" + message + ")";
        }
    }
}
