/*
 * Empty abstract generic class with a type parameter T.
 */
package base;

public abstract class TypeBase<T> {
}
