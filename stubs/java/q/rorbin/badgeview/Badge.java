/* Stand-in for BadgeView 1.1 (q.rorbin.badgeview.Badge): a badge bound to a view. */
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeText(String text);

    /** Where on the target: Gravity flags such as END | TOP. */
    Badge setBadgeGravity(int gravity);

    /** Offsets from that edge, in dp if isDpValue, else in pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
