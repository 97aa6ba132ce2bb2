/*
 * Declares an empty interface with no methods in the compress package.
 */
package fm.jihua.here.image.compress;

public interface CompressListener {

}
