// Stand-in for Firebase Remote Config's value (com.google.firebase.remoteconfig), not the real one.
// Holds one parameter's string value as FirebaseRemoteConfig.getValue(key) found it; the app only
// keeps these objects and reads nothing from them.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {

    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }
}
