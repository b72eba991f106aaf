// Replacement for rorbin's badgeview Badge (not served by Maven), written from this app's callers.
package q.rorbin.badgeview;

/**
 * A count badge bound to a view.
 */
public interface Badge {
    /** Shows the number on the badge; 0 hides it. */
    Badge setBadgeNumber(int number);

    int getBadgeNumber();
}
