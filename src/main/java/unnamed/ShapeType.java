/*
 * Four shape kinds as a plain enum with no fields or methods.
 */
package unnamed;

public enum ShapeType {
    TRIANGLE,
    CIRCLE,
    SQUARE,
    RECTANGLE
}
