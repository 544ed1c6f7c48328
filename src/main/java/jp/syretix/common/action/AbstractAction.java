/*
 * Base for actions that keep their bean properties in a name-keyed map, take label text from an
 * XML resource bundle named after the concrete class, and run a list of actions as a chain. init
 * fills text, mnemonic and tool tip from the bundle and appends the action itself to its own run
 * list. actionPerformed first asks listeners whether to cancel, then builds one chain link per
 * listed action and runs it, then tells listeners it finished. Exceptions raised during that run
 * go to the action frame, if there is one, and then to exception listeners by kind.
 */
package jp.syretix.common.action;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.syretix.common.action.event.ActionExceptionListener;
import jp.syretix.common.action.event.ActionListener;
import jp.syretix.common.action.event.ActionPerformedListener;
import jp.syretix.common.action.event.ActionStatusListener;
import jp.syretix.common.xml.XMLResourceBundle;

public abstract class AbstractAction implements IAction, Cloneable, Serializable {
    /**
     * Joined with a lower-cased property name to form a bundle key, so the text property is read
     * from RESOURCE_KEY + "text".
     */
    final public static String RESOURCE_KEY = "/resourcebundle/";
    /**
     * These names are the keys into FValues and, lower-cased, the bundle key suffixes; init reads
     * mnemonic, text and tooltiptext from the bundle.
     */
    final public static String CHANGED_PROPERTY_ENABLED = "enabled";
    final public static String CHANGED_PROPERTY_SELECTED = "selected";
    final public static String CHANGED_PROPERTY_TEXT = "text";
    final public static String CHANGED_PROPERTY_MNEMONIC = "mnemonic";
    final public static String CHANGED_PROPERTY_TOOLTIPTEXT = "tooltiptext";
    final public static String CHANGED_PROPERTY_HELPTEXT = "helptext";

    /**
     * Null when no bundle could be loaded; every bundle read goes through getResource, which
     * swallows the resulting failure and returns the default.
     */
    final private XMLResourceBundle FResourceBundle;
    /**
     * Holds only properties set to a non-null value; an absent key means the getter's default
     * applies.
     */
    final private HashMap FValues = new HashMap();

    /**
     * Actions that onActionPerformed runs in list order; after init it also contains this action.
     */
    final private List FActions = new ArrayList();
    private boolean FInited = false;

    /**
     * Serves as its own lock for every iteration and for add and remove, so listeners can be
     * registered from another thread while events are dispatched.
     */
    final private List FActionListeners = new ArrayList();

    public AbstractAction() {
        super();

        XMLResourceBundle LResourceBundle = null;
        try {
            // The bundle name is the fully qualified class name with '.' replaced by '/', e.g.
            // pkg.MyAction becomes pkg/MyAction; any failure leaves the bundle null.
            LResourceBundle = XMLResourceBundle.getXMLBundle(getClass().getName().replace('.', '/'));
        } catch (Exception e) {
            LResourceBundle = null;
        }

        FResourceBundle = LResourceBundle;
    }

    public void init() {
        // add(this) below never calls init again for this action, because add skips init for the
        // action itself.
        FInited = true;

        // The mnemonic is the character code of the first character, e.g. "F" gives 70; with no
        // bundle the string is empty, charAt throws, and the mnemonic stays unset so getMnemonic
        // returns 0.
        String LString = getResource(CHANGED_PROPERTY_MNEMONIC);
        try { set(CHANGED_PROPERTY_MNEMONIC, new Integer(LString.charAt(0))); } catch (Exception e) { }
        set(CHANGED_PROPERTY_TEXT, getResource(CHANGED_PROPERTY_TEXT));
        set(CHANGED_PROPERTY_TOOLTIPTEXT, getResource(CHANGED_PROPERTY_TOOLTIPTEXT));

        // Puts this action into its own run list, so its doActionPerformedChain becomes a link in
        // the chain built by onActionPerformed.
        add(this);
    }

    // @@@@@ getters and setters

    public List getActions() { return FActions; }
    /**
     * Callers must synchronise on this list while iterating it, as every method here does.
     */
    protected List getActionListeners() { return FActionListeners; }

    public boolean isInited() { return FInited; }

    protected HashMap getValues() { return FValues; }
    protected XMLResourceBundle getResourceBundle() { return FResourceBundle; }
    protected String getResource(String pKey) { return getResource(pKey, ""); }
    /**
     * Reads RESOURCE_KEY plus the lower-cased key, e.g. getResource("Text") reads
     * "/resourcebundle/text"; a null bundle or a missing key returns pDefault.
     */
    protected String getResource(String pKey, String pDefault) {
        String LString = pDefault;
        try {
            LString = getResourceBundle().getString(RESOURCE_KEY + pKey.toLowerCase());
        } catch (Exception e) { }
        return LString;
    }

    // @@@@@ bean properties

    public void setText(String pText) { set(CHANGED_PROPERTY_TEXT, pText); };
    public String getText() { return get(CHANGED_PROPERTY_TEXT, ""); };

    public void setMnemonic(int pMnemonic) { set(CHANGED_PROPERTY_MNEMONIC, pMnemonic); };
    public int getMnemonic() { return get(CHANGED_PROPERTY_MNEMONIC, 0); };

    public void setToolTipText(String pToolTipText) { set(CHANGED_PROPERTY_TOOLTIPTEXT, pToolTipText); };
    public String getToolTipText() { return get(CHANGED_PROPERTY_TOOLTIPTEXT, ""); };

    public void setHelpText(String pHelpText) { set(CHANGED_PROPERTY_HELPTEXT, pHelpText); };
    /**
     * Falls back to the tool tip text while no help text has been set.
     */
    public String getHelpText() { return get(CHANGED_PROPERTY_HELPTEXT, getToolTipText()); };

    public void setSelected(boolean pSelected) { set(CHANGED_PROPERTY_SELECTED, pSelected); };
    public boolean isSelected() { return get(CHANGED_PROPERTY_SELECTED, false); };

    public void setEnabled(boolean pEnabled) { set(CHANGED_PROPERTY_ENABLED, pEnabled); };
    /**
     * Actions count as enabled until set otherwise.
     */
    public boolean isEnabled() { return get(CHANGED_PROPERTY_ENABLED, true); };

    // @@@@@ bean properties (basic)

    protected void set(String pName, boolean pValue) { set(pName, Boolean.valueOf(pValue)); }
    protected void set(String pName, int pValue) { set(pName, new Integer(pValue)); }
    protected void set(String pName, long pValue) { set(pName, new Long(pValue)); }
    /**
     * Changes are detected by reference: Boolean.valueOf returns shared instances, so setting the
     * same boolean twice fires once, while each int set builds a new Integer and fires again. A
     * null value removes the key so the getters return their defaults.
     */
    protected void set(String pName, Object pValue) {
        Object LOld = getValues().get(pName);
        if (LOld != pValue) {
            if (pValue == null) getValues().remove(pName);
            else getValues().put(pName, pValue);
            // The old value is null when the key was absent.
            firePropertyChange(pName, LOld, pValue);
        }
    }

    /**
     * An absent key and a value of another type both give pDefault, because the failed cast is
     * swallowed.
     */
    protected boolean get(String pName, boolean pDefault) {
        Boolean LValue = null;
        try { LValue = (Boolean)get(pName); } catch (Exception e) { }
        return LValue == null ? pDefault : LValue.booleanValue();
    }
    protected int get(String pName, int pDefault) {
        Integer LValue = null;
        try { LValue = (Integer)get(pName); } catch (Exception e) { }
        return LValue == null ? pDefault : LValue.intValue();
    }
    protected long get(String pName, long pDefault) {
        Long LValue = null;
        try { LValue = (Long)get(pName); } catch (Exception e) { }
        return LValue == null ? pDefault : LValue.longValue();
    }
    protected String get(String pName, String pDefault) {
        String LValue = pDefault;
        // The presence check keeps pDefault for an absent key; a non-String value also leaves
        // pDefault.
        if (!getValues().containsKey(pName)) return LValue;
        try { LValue = (String)get(pName); } catch (Exception e) { }
        return LValue;
    }
    protected Object get(String pName) {
        if (!getValues().containsKey(pName)) return null;
        return getValues().get(pName);
    }

    // @@@@@ action frame

    protected IActionFrame getActionFrame() { return null; }
    /**
     * In the base class getActionFrame returns null, so exceptions reach a frame only in a
     * subclass that returns one.
     */
    protected boolean isExceptionThrowFrame() { return getActionFrame() != null; }

    // @@@@@ events

    public void status() {
        // Only ActionStatusListener entries are told to update this action's state; other listener
        // kinds are skipped.
        synchronized (getActionListeners()) {
            Iterator LIterator = getActionListeners().iterator();
            ActionListener LActionListener = null;
            while (LIterator.hasNext()) {
                LActionListener = (ActionListener)LIterator.next();
                if (LActionListener instanceof ActionStatusListener) {
                    ((ActionStatusListener)LActionListener).status(this);
                }
            }
        }
    }

    /**
     * The body is empty, so property changes stored by set reach no one unless a subclass
     * overrides this.
     */
    protected void firePropertyChange(String pPropertyName, Object pOldValue, Object pNewValue) {
    }

    // @@@@@ actions

    public void showHelpText() {
        if (getActionFrame() != null) getActionFrame().showHelpText(getHelpText());
    }
    public void hideHelpText() {
        // Passing null to the frame is how help text is cleared.
        if (getActionFrame() != null) getActionFrame().showHelpText(null);
    }

    /**
     * A foreign action is initialised only if it is not yet, so an action shared by several
     * parents is initialised once; listing the same action twice is still possible.
     */
    protected void add(IAction pAction) {
        if (pAction != this && !pAction.isInited()) {
            pAction.init();
        }
        getActions().add(pAction);
    }

    /**
     * Copies pAction's run list, which after init includes pAction itself, instead of adding
     * pAction as one entry; passing this action is ignored.
     */
    protected void addAll(IAction pAction) {
        if (pAction != this) {
            if (!pAction.isInited()) {
                pAction.init();
            }
            getActions().addAll(pAction.getActions());
        }
    }

    /**
     * Any failure, including a null method, gives null.
     */
    protected Object getMethodValue(Method pMethod, Object pObject) {
        Object LReturn = null;
        try {
            LReturn = pMethod.invoke(pObject);
        } catch (Exception e) { }
        return LReturn;
    }


    protected Method getMethod(Object pObject, String pMethodName) {
        Method LReturn = null;
        try {
            // Finds public methods only, inherited ones included; null when none matches.
            LReturn = pObject.getClass().getMethod(pMethodName);
        } catch (Exception e) { }
        return LReturn;
    }

    protected Method getMethod(Object pObject, String pMethodName, Class pArgumentType) {
        Method LReturn = null;
        try {
            LReturn = pObject.getClass().getMethod(pMethodName, pArgumentType);
        } catch (Exception e) { }
        return LReturn;
    }

    protected void setMethod(Object pObject, String pMethodName, Class pArgumentType, Object pArgument) {
        // When the setter is not found, the null method makes invoke fail inside setMethod and the
        // call does nothing.
        setMethod(getMethod(pObject, pMethodName, pArgumentType), pObject, pArgument);
    }

    protected void setMethod(Method pMethod, Object pObject, Object pArgument) {
        try {
            pMethod.invoke(pObject, new Object[] { pArgument });
        } catch (Exception e) { }
    }

    public IAction getAction(Class pActionType) {
        // Looks the action up in the frame; null when there is no frame.
        return getActionFrame() != null ? getActionFrame().getAction(pActionType) : null;
    }

    // @@@@@ actions basic

    public void actionPerformed() { actionPerformed((IActionEvent)null); }
    /**
     * The shorter overloads end here with a null event or object.
     */
    public void actionPerformed(IActionEvent pActionEvent) { actionPerformed(pActionEvent, null); }
    /**
     * Builds from the tail: starting from an empty terminal link, each entry from last to first is
     * wrapped around the rest. With actions [A, B] the chain is A, then B, then the terminal link,
     * which returns the object unchanged; the final result is discarded.
     */
    protected void onActionPerformed(IActionEvent pActionEvent, Object pObject) throws ActionException {
        if (getActions().size() == 0) return;
        IActionChain LActionChain = newActionChain(null, null);
        for (int i = getActions().size() - 1; i >= 0; i--) {
            LActionChain = newActionChain(LActionChain, (IAction)getActions().get(i));
        }
        LActionChain.nextChain(pActionEvent, pObject);
    }
    /**
     * An ActionPerformedListener whose actionPrepare returns true cancels the run, so the
     * remaining listeners, the chain and the after-listeners are all skipped.
     */
    public void actionPerformed(IActionEvent pActionEvent, Object pObject) {
        try {
            synchronized (getActionListeners()) {
                Iterator LIterator = getActionListeners().iterator();
                ActionListener LActionListener = null;
                while (LIterator.hasNext()) {
                    LActionListener = (ActionListener)LIterator.next();
                    if (LActionListener instanceof ActionPerformedListener) {
                        if (((ActionPerformedListener)LActionListener).actionPrepare(this, pActionEvent, pObject)) {
                            return;
                        }
                    }
                }
            }

            // Runs without holding the listener lock; an exception here skips the after-listeners
            // and goes to exception.
            onActionPerformed(pActionEvent, pObject);

            synchronized (getActionListeners()) {
                Iterator LIterator = getActionListeners().iterator();
                ActionListener LActionListener = null;
                while (LIterator.hasNext()) {
                    LActionListener = (ActionListener)LIterator.next();
                    if (LActionListener instanceof ActionPerformedListener) {
                        ((ActionPerformedListener)LActionListener).actionPerformed(this, pActionEvent, pObject);
                    }
                }
            }
        } catch (Exception e) {
            // Catches failures thrown by listeners as well as by the chain.
            exception(e);
        }
    }

    // @@@@@ exceptions

    protected void exception(Exception pException) {
        // The frame is told first and the listeners are still told afterwards.
        if (isExceptionThrowFrame()) getActionFrame().exception(pException);

        // ActionException is tested first, so it never reaches the RuntimeException listeners.
        // Each kind goes to its own listener method; action and checked exceptions are also printed.
        if (pException instanceof ActionException) throwActionException((ActionException)pException);
        else if (pException instanceof RuntimeException) throwRuntimeException((RuntimeException)pException);
        else throwException(pException);
    }
    protected void throwException(Exception pException) {
        // Each ActionExceptionListener receives the exception after its stack trace is printed.
        pException.printStackTrace();
        synchronized (getActionListeners()) {
            Iterator LIterator = getActionListeners().iterator();
            while (LIterator.hasNext()) {
                Object LActionListener = LIterator.next();
                if (LActionListener instanceof ActionExceptionListener) ((ActionExceptionListener)LActionListener).throwException(this, pException);
            }
        }
    };
    protected void throwRuntimeException(RuntimeException pRuntimeException) {
        // Runtime exceptions are not printed here; they go only to the listeners.
        synchronized (getActionListeners()) {
            Iterator LIterator = getActionListeners().iterator();
            ActionListener LActionListener = null;
            while (LIterator.hasNext()) {
                LActionListener = (ActionListener)LIterator.next();
                if (LActionListener instanceof ActionExceptionListener) {
                    ((ActionExceptionListener)LActionListener).throwRuntimeException(this, pRuntimeException);
                }
            }
        }
    };
    protected void throwActionException(ActionException pActionException) {
        pActionException.printStackTrace();
        synchronized (getActionListeners()) {
            Iterator LIterator = getActionListeners().iterator();
            while (LIterator.hasNext()) {
                Object LActionListener = LIterator.next();
                if (LActionListener instanceof ActionExceptionListener) ((ActionExceptionListener)LActionListener).throwActionException(this, pActionException);
            }
        }
    };

    // @@@@@ chain

    protected IActionChain newActionChain(IActionChain pActionChain, IAction pAction) {
        // Each call makes one link; being protected, it can be overridden to supply another
        // IActionChain implementation.
        return new ActionChain(pActionChain, pAction);
    }
    public Object doActionPerformedChain(IActionEvent pActionEvent, Object pObject, IActionChain pActionChain) throws ActionException {
        // This default link does nothing itself and continues with the rest of the chain; an
        // override decides whether to call nextChain, and what it returns becomes this link's
        // result.
        return pActionChain.nextChain(pActionEvent, pObject);
    };

    // @@@@@ actionlisteners

    public void addActionListener(ActionListener pActionListener) {
        // Null is ignored; duplicates are kept and notified once per registration.
        if (pActionListener == null) return;
        synchronized (getActionListeners()) {
            getActionListeners().add(pActionListener);
        }
    }
    public void removeActionListener(ActionListener pActionListener) {
        if (pActionListener == null) return;
        synchronized (getActionListeners()) {
            // Removes one registration of an equal listener.
            getActionListeners().remove(pActionListener);
        }
    }

}
