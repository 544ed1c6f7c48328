/*
 * Contract for an action: bean properties for text, mnemonic, tool tip, help text, selected and
 * enabled, one-time initialisation, the list of actions it runs, and entry points that run it.
 * doActionPerformedChain is the step a chain link calls, receiving the rest of the chain to
 * continue with.
 */
package jp.syretix.common.action;

import java.util.List;

import jp.syretix.common.action.event.ActionListener;

public interface IAction {

    void init();
    boolean isInited();

    public void setText(String pText);
    public String getText();

    public void setMnemonic(int pMnemonic);
    public int getMnemonic();

    public void setToolTipText(String pToolTipText);
    public String getToolTipText();

    public void setHelpText(String pHelpText);
    public String getHelpText();

    public void setSelected(boolean pSelected);
    public boolean isSelected();

    public void setEnabled(boolean pEnabled);
    public boolean isEnabled();

    public void status();

    public List getActions();

    public void showHelpText();
    public void hideHelpText();

    public void actionPerformed();
    public void actionPerformed(Object pObject);
    public void actionPerformed(IActionEvent pActionEvent);
    public void actionPerformed(IActionEvent pActionEvent, Object pObject);
    public Object doActionPerformedChain(IActionEvent pActionEvent, Object pObject, IActionChain pActionChain) throws ActionException;

    public void addActionListener(ActionListener pActionListener);
    public void removeActionListener(ActionListener pActionListener);

}
