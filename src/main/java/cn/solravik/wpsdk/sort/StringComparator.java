/*
 * Compares objects as Strings in natural lexicographic order; a non-String argument throws
 * ClassCastException.
 */
package cn.solravik.wpsdk.sort;

import java.util.Comparator;

public final class StringComparator implements Comparator {

    @Override
    public final int compare(Object object1,Object object2) {
        return ((String) object1).compareTo((String)object2);
    }
}
