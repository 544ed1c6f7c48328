/*
 * SWT action that overwrites the current selection with its upper-case form.
 */
package jp.syretix.example.swt;

import jp.syretix.common.action.ActionException;
import jp.syretix.common.action.IActionChain;
import jp.syretix.common.action.IActionEvent;

/** 選択したテキストを大文字に(未選択は例外) */
public class UpperCaseAction extends ExampleAction {
	
	public UpperCaseAction(ExampleFrame frame) {
		super(frame);
	}
	
	public Object doActionPerformedChain(IActionEvent event, Object value, IActionChain chain) throws ActionException {
		String selection = this.getFrame().getText().getSelectionText();
		// getSelectionText gives an empty string rather than null when nothing is selected, so the
		// check is on length; insert then replaces the selection.
		if (selection.length() == 0) {
			throw new ActionException("Select some text first.");
		}
		this.getFrame().getText().insert(selection.toUpperCase());
		return chain.nextChain(event, value);
	}
	
}
