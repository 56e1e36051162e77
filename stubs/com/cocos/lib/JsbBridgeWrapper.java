// Stand-in for the Cocos engine's JsbBridgeWrapper: the engine is the host and is not rebuilt.
// It passes events between the script and the native side in the same process.
package com.cocos.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsbBridgeWrapper {

    public interface OnScriptEventListener {
        void onScriptEvent(String arg);
    }

    private static JsbBridgeWrapper instance;

    private final Map<String, List<OnScriptEventListener>> scriptEventListeners = new HashMap<>();
    private final Map<String, List<OnScriptEventListener>> nativeEventListeners = new HashMap<>();

    public static JsbBridgeWrapper getInstance() {
        if (instance == null) {
            instance = new JsbBridgeWrapper();
        }
        return instance;
    }

    /** Native side: listens for an event that the script raises. */
    public void addScriptEventListener(String eventName, OnScriptEventListener listener) {
        scriptEventListeners.computeIfAbsent(eventName, name -> new ArrayList<>()).add(listener);
    }

    /** Native side: sends an event to the script. */
    public void dispatchEventToScript(String eventName, String arg) {
        dispatch(nativeEventListeners, eventName, arg);
    }

    /** Script side: listens for an event that the native side sends. */
    public void addNativeEventListener(String eventName, OnScriptEventListener listener) {
        nativeEventListeners.computeIfAbsent(eventName, name -> new ArrayList<>()).add(listener);
    }

    /** Script side: raises an event for the native side. */
    public void dispatchEventToNative(String eventName, String arg) {
        dispatch(scriptEventListeners, eventName, arg);
    }

    private static void dispatch(Map<String, List<OnScriptEventListener>> listeners, String eventName, String arg) {
        for (OnScriptEventListener listener : listeners.getOrDefault(eventName, new ArrayList<>())) {
            listener.onScriptEvent(arg);
        }
    }
}
