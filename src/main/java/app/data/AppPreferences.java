package app.data;

/**
 * The app preferences as the remote-config listener writes them; PreferenceStore is the one store.
 */
public interface AppPreferences {
    void putValue(String key, Object value);
}
