/*
 * Four compass directions as a plain enum with no fields or methods.
 */
package unnamed;

public enum Direction {
    NORTH,
    SOUTH,
    EAST,
    WEST
}
