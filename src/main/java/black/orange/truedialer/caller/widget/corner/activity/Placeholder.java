/*
 * Declares an empty public class with no members.
 */
package black.orange.truedialer.caller.widget.corner.activity;

public class Placeholder {
}
