/*
 * SWT action that closes the frame's shell, which ends the example's event loop, then passes the
 * event and value on to the next action.
 */
package jp.syretix.example.swt;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IActionChain;
import jp.syretix.common.action.IActionEvent;

/** 終了(シェルを閉じる) */
public class ExitAction extends ExampleAction {
	
	public ExitAction(ExampleFrame frame) {
		super(frame);
	}
	
	public Object doActionPerformedChain(IActionEvent event, Object value, IActionChain chain) throws ActionException {
		this.getFrame().getShell().close();
		return chain.nextChain(event, value);
	}
	
}
