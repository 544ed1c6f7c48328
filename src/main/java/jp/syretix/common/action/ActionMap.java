/*
 * Registry of actions keyed by concrete class, filled from Class-typed fields of a frame class
 * whose names start with a prefix. init builds each such class with the given parameters, prepare
 * initialises any action not yet initialised, and lookups go by Class or by class name.
 */
package jp.syretix.common.action;

import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class ActionMap extends Hashtable {
    public ActionMap() {
        super();
    }
    public ActionMap(Class pActionFrame, String pPrefix, Object[] pParameters) {
        this();
        init(pActionFrame, pPrefix, pParameters);
    }
    public void init(Class pActionFrame, String pPrefix, Object[] pParameters) {
        Field[] LFields = pActionFrame.getDeclaredFields();
        for (int i = 0; i < LFields.length; i++) {
            try {
                // Only fields whose type is Class and whose name starts with pPrefix are used.
                if (LFields[i].getName().startsWith(pPrefix) && LFields[i].getType().equals(Class.class)) {
                    // get(null) reads a static field; an instance field throws, the trace is
                    // printed and the field is skipped.
                    Class LActionClass = (Class)LFields[i].get(null);
                    // The constructor is matched on the runtime classes of the arguments exactly,
                    // so supertype parameters will not match; a null argument throws and skips the
                    // field.
                    Class[] LParameterTypes = new Class[pParameters.length];
                    for (int j = 0; j < LParameterTypes.length; j++) {
                        LParameterTypes[j] = pParameters[j].getClass();
                    }
                    setAction((IAction)LActionClass.getConstructor(LParameterTypes).newInstance(pParameters));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void prepare() {
        Iterator LIterator = values().iterator();
        IAction LAction = null;
        while (LIterator.hasNext()) {
            LAction = (IAction)LIterator.next();
            if (LAction != null && !LAction.isInited()) LAction.init();
        }
    }
    public void setAction(IAction pAction) {
        // A second action of the same class replaces the first.
        put(pAction.getClass(), pAction);
    }
    public IAction getAction(Class pActionClass) {
        return (IAction)get(pActionClass);
    }
    public IAction getAction(String pActionClassName) {
        // Linear scan comparing fully qualified names; null when none matches.
        Enumeration LEnums = keys();
        while (LEnums.hasMoreElements()) {
            Class LClass = (Class)LEnums.nextElement();
            if (LClass.getName().equals(pActionClassName)) return getAction(LClass);
        }
        return null;
    }

}
