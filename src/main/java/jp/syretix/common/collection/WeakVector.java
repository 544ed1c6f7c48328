/*
 * Holds added objects only through weak references, so keeping them here does not stop them from
 * being garbage collected.
 */
package jp.syretix.common.collection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p>タイトル:WeakVector</p>
 * <p>説明二:要素を弱参照で保持するVectorクラス</p>
 */
public class WeakVector {
    
    private final Vector FReferences = new Vector();
    
    /**
     * 要素を追加
     * @param pObject 要素
     */
    public void add(final Object pObject) {
        FReferences.add(new WeakReference(pObject));
    }
    
    /**
     * 要素を順に返す(回収された要素はnull)
     * @return Iterator
     */
    public Iterator iterator() {
        // Copies a snapshot while locked on the vector, so later adds do not affect the returned
        // iterator; collected entries come out as null and callers must skip them.
        final List LObjects = new ArrayList();
        synchronized (FReferences) {
            for (int i = 0; i < FReferences.size(); i++) {
                LObjects.add(((WeakReference)FReferences.get(i)).get());
            }
        }
        return LObjects.iterator();
    }
}
