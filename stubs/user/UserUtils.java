package user;

/**
 * Stand-in for the membership service: the user is not a VIP. Only a test's own call sets it.
 */
public class UserUtils {
    private static boolean vip;

    public static boolean isVip() {
        return vip;
    }

    public static void setVip(boolean value) {
        vip = value;
    }
}
