/*
 * Swing base for actions: it keeps icons among the inherited action values and binds itself to any
 * JComponent through reflection. init stores the shared check image as the selected icon and tries
 * to load a per-class icon image. set(JComponent) registers this as the component's action and
 * mouse listener, copies text, mnemonic, tooltip, enabled state, icon and action command into it,
 * then links both ways: component property changes are stored back by propertyChange, and this
 * action's changes go to the listener made by newActionPropertyChangeListener. Both
 * actionPerformed overloads wrap the event and pass it on.
 */
package jp.syretix.common.action.swing;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.SwingPropertyChangeSupport;

import jp.syretix.common.action.ActionEvent;

/**
 * <p>タイトル:AbstractAction</p>
 * <p>説明二:動作ベースクラス</p>
 */
public abstract class AbstractAction extends jp.syretix.common.action.AbstractAction implements IAction, MouseListener {
    
    /**
     * プロパティ(selectedIcon)
     *
     */
    public static final String CHANGED_PROPERTY_SELECTED_ICON = "selectedIcon";
    
    /**
     * 選択されたIcon
     *
     */
    static final Icon ICON_SELECTED = new ImageIcon(AbstractAction.class.getResource('/' + AbstractAction.class.getPackage().getName().replace('.', '/') + "/check.png"));
    
    /**
     * プロパティ(icon)
     *
     */
    public static final String CHANGED_PROPERTY_ICON = "icon";
    
    /**
     * プロパティ変更通知
     *
     */
    private SwingPropertyChangeSupport FPropertyChangeSupport = null;
    
    
    /**
     * コンストラクタ
     *
     */
    public AbstractAction() {
        // Created with this action as source, so each PropertyChangeEvent fired through it reports
        // this action; the field is only assigned here.
        FPropertyChangeSupport = new SwingPropertyChangeSupport(this);
    }
    
    
    /**
     * 初期化
     */
    public void init() {
        // The superclass runs first, so the icon values stored below replace any it set under the
        // same keys.
        super.init();
        
        // 選択時アイコンの設定
        set(CHANGED_PROPERTY_SELECTED_ICON, ICON_SELECTED);
        
        // アイコン画像の読込設定
        ImageIcon lIcon = null;
        // Builds a classpath path from the concrete class name plus the suffix from
        // getResource("icon", ".png"): for a class a.b.OpenAction it starts "/a/b/OpenAction". Any
        // exception while building or loading, such as a resource that is not found, leaves lIcon
        // null.
        try {
            final StringBuffer sbImage = new StringBuffer();
            sbImage.append('/');
            sbImage.append(getClass().getName().replace('.', '/'));
            sbImage.append(getResource("icon", ".png"));
            lIcon = new ImageIcon(getClass().getResource(sbImage.toString()));
        } catch (final Exception e) {
        }
        // Only a loaded image is stored, so a failed load keeps whatever icon value was there
        // before.
        if (lIcon != null) {
            set(CHANGED_PROPERTY_ICON, lIcon);
        }
    }
    
    /**
     * Returns pDefault when the key is absent or its value is not an Icon: a String stored under
     * "icon" raises ClassCastException, which is caught. A key present with a null value returns
     * null.
     */
    protected Icon get(final String pKey, final Icon pDefault) {
        if (!getValues().containsKey(pKey)) {
            return pDefault;
        }
        
        try {
            return (Icon)get(pKey);
        } catch (final Exception e) {
            return pDefault;
        }
    }
    
    protected SwingPropertyChangeSupport getPropertyChangeSupport() {
        return FPropertyChangeSupport;
    }
    
    
    public void setIcon(final Icon pIcon) {
        set(CHANGED_PROPERTY_ICON, pIcon);
    }
    
    public Icon getIcon() {
        return get(CHANGED_PROPERTY_ICON, (Icon)null);
    }
    
    public void setSelectedIcon(final Icon pIcon) {
        set(CHANGED_PROPERTY_SELECTED_ICON, pIcon);
    }
    
    public Icon getSelectedIcon() {
        return get(CHANGED_PROPERTY_SELECTED_ICON, (Icon)null);
    }
    
    public String getActionCommand() {
        // The fully qualified class name, e.g. "a.b.OpenAction"; set(JComponent, boolean) gives
        // bound components this same string as their action command.
        return getClass().getName();
    }
    
    /**
     * アクションを取得
     */
    public jp.syretix.common.action.IAction getAction(final Class pClass) {
        // Looks the action up by class through this action's frame; null when no frame is
        // attached.
        return getActionFrame() != null ? getActionFrame().getAction(pClass) : null;
    }
    
    
    //----------
    // Property ChangeListener
    //----------
    
    /**
     * PropertyChangeイベント処理
     *
     * @param pKey プロパティ名
     * @param pOldValue 変更前の値
     * @param pNewValue 変更後の値
     */
    protected void firePropertyChange(final String pKey, final Object pOldValue, final Object pNewValue) {
        // Skips the event when both values are null or equal by equals: "A" to "A" fires nothing,
        // null to "A" fires.
        if ((pOldValue == null && pNewValue == null) || (pOldValue != null && pNewValue != null && pOldValue.equals(pNewValue))) {
            return;
        }
        getPropertyChangeSupport().firePropertyChange(pKey, pOldValue, pNewValue);
    }
    
    /**
     * PropertyChangeListenerの追加
     *
     * @param pListener PropertyChangeListener
     */
    public synchronized void addPropertyChangeListener(final PropertyChangeListener pListener) {
        getPropertyChangeSupport().addPropertyChangeListener(pListener);
    }
    
    /**
     * PropertyChangeListenerの削除
     *
     * @param pListener PropertyChangeListener
     */
    public synchronized void removePropertyChangeListener(final PropertyChangeListener pListener) {
        getPropertyChangeSupport().removePropertyChangeListener(pListener);
    }
    
    /**
     * PropertyChangeListenerの取得
     */
    public synchronized PropertyChangeListener[] getPropertyChangeListeners() {
        return getPropertyChangeSupport().getPropertyChangeListeners();
    }
    
    /**
     * プロパティ変更処理
     *
     * @param e PropertyChangeEvent
     */
    public void propertyChange(final PropertyChangeEvent e) {
        set(e.getPropertyName(), e.getNewValue());
    }
    
    
    //----------
    // MouseListener
    //----------
    
    /**
     * マウス・クリック処理
     *
     * @param e MouseEvent
     */
    public void mouseClicked(final MouseEvent e) {}
    
    /**
     * マウス押下処理
     *
     * @param e MouseEvent
     */
    public void mousePressed(final MouseEvent e) {}
    
    /**
     * マウス開放処理
     *
     * @param e MouseEvent
     */
    public void mouseReleased(final MouseEvent e) {}
    
    /**
     * マウス侵入処理
     *
     * @param e MouseEvent
     */
    public void mouseEntered(final MouseEvent e) {
        // Entering a bound component shows this action's help text; mouseExited hides it again.
        showHelpText();
    }
    
    /**
     * マウス離脱処理
     *
     * @param e MouseEvent
     */
    public void mouseExited(final MouseEvent e) {
        hideHelpText();
    }
    
    
    /**
     * コンポーネント設定時の処理
     *
     */
    public void set(final JComponent pComponent) {
        set(pComponent, true);
    }
    
    /**
     * コンポーネント設定時の処理
     *
     */
    public void set(final JComponent pComponent, final boolean pIsMnemonic) {
        
        // 状態の設定
        setMethod(pComponent, "addActionListener", java.awt.event.ActionListener.class, this);
        // Listeners are added by reflection so any JComponent with these methods can be bound.
        // Each call registers again, so bind a component only once or it gets duplicate events.
        setMethod(pComponent, "addMouseListener", MouseListener.class, this);
        // With pIsMnemonic the mnemonic character is appended in parentheses: text "Open" with
        // mnemonic 'O' becomes "Open(O)"; without it the text stays "Open".
        setMethod(pComponent, "setText", String.class, getText() + (pIsMnemonic ? ("(" + (char)getMnemonic() + ')') : ""));
        
        set(pComponent, "mnemonic", new Integer(getMnemonic()));
        set(pComponent, "tooltiptext", getToolTipText());
        set(pComponent, "enabled", Boolean.valueOf(isEnabled()));
        set(pComponent, "icon", null);
        set(pComponent, "actioncommand", getClass().getName());
        
        // プロパティの変更処理通知
        pComponent.addPropertyChangeListener(this);
        
        // actionPropertyChanged
        addPropertyChangeListener(newActionPropertyChangeListener(pComponent));
    }
    
    /**
     * コンポーネント設定時の処理
     *
     */
    protected void set(final JComponent pComponent, final String pName, final Object pValue) {
        
        // 状態の設定
        if (pName.equals("text")) {
            // The text branch ignores pValue and rebuilds the label from the action: if the
            // component's current text contains '(' it becomes getText() + "(&" + mnemonic + ")",
            // e.g. "Open(&O)", otherwise plain getText().
            final String text = (String)getMethodValue(getMethod(pComponent, "getText"), pComponent);
            if (text != null && text.indexOf('(') != -1) {
                setMethod(pComponent, "setText", String.class, getText() + "(&" + (char)getMnemonic() + ')');
            } else {
                setMethod(pComponent, "setText", String.class, getText());
            }
        } else if (pName.equals("actioncommand")) {
            // Each remaining name goes to the component setter with matching name and parameter
            // type; names compare case-sensitively, so "toolTipText" matches no branch and nothing
            // is set.
            setMethod(pComponent, "setActionCommand", String.class, pValue);
        } else if (pName.equals("mnemonic")) {
            setMethod(pComponent, "setMnemonic", int.class, pValue);
        } else if (pName.equals("tooltiptext")) {
            setMethod(pComponent, "setToolTipText", String.class, pValue);
        } else if (pName.equals("enabled")) {
            setMethod(pComponent, "setEnabled", boolean.class, pValue);
        } else if (pName.equals("selected") ||
                pName.equals(CHANGED_PROPERTY_ICON) ||
                pName.equals(CHANGED_PROPERTY_SELECTED_ICON)) {
            // Shared by "selected", "icon" and "selectedIcon": pValue is ignored and both the
            // selected state and the icon are read from the action, so the binding call
            // set(pComponent, "icon", null) still applies the current state.
            setMethod(pComponent, "setSelected", boolean.class, Boolean.valueOf(isSelected()));
            
            // Selected actions show the selected icon, by default the check.png image from this
            // package; others show the normal icon. A null from getMethod skips components without
            // setIcon(Icon), and setter failures are ignored.
            if (isSelected()) {
                final Method lMethod = getMethod(pComponent, "setIcon", Icon.class);
                if (lMethod != null) {
                    try {
                        setMethod(lMethod, pComponent, getSelectedIcon());
                    } catch (final Exception e) {}
                }
            } else {
                final Method lMethod = getMethod(pComponent, "setIcon", Icon.class);
                if (lMethod != null) {
                    try {
                        setMethod(lMethod, pComponent, getIcon());
                    } catch (final Exception e) {}
                }
            }
        }
    }
    
    /**
     * ActionPropertyChangeListenerを取得
     * @param pComponent JComponent
     * @return ActionPropertyChangeListener
     */
    protected PropertyChangeListener newActionPropertyChangeListener(final JComponent pComponent) {
        // Called once per bound component by set(JComponent, boolean); the returned listener is
        // added to this action, so it receives each property change fired here.
        return new ActionPropertyChangeListener(pComponent, this);
    }
    
    
    //----------
    // 動作実行イベント
    //----------
    
    public void actionPerformed(final Object pArg) {
        // Programmatic entry: wraps a new AWT ActionEvent whose source is pArg and whose command
        // is the class name, and passes pArg on as the argument.
        actionPerformed(new ActionEvent(new java.awt.event.ActionEvent(pArg, 128, getClass().getName())), pArg);
    }
    
    /**
     * 動作実行処理
     */
    public void actionPerformed(final java.awt.event.ActionEvent pActionEvent) {
        // Entry used when this is a component's ActionListener; the extra argument is null here,
        // unlike actionPerformed(Object).
        actionPerformed(new ActionEvent(pActionEvent), null);
    }
}
