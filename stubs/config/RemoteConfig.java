package config;

/**
 * Stand-in for the remote configuration: every switch is 0 (off) unless set.
 */
public class RemoteConfig {
    public static int adMode;
    public static int bannerSwitch;
}
