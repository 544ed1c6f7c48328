/*
 * A toolbar button whose shown text and icons follow the style of its parent ActionToolBar.
 * STYLE_ICON shows empty text, STYLE_TEXT shows no icons, and STYLE_ICON_TEXT shows both.
 */
package jp.syretix.common.action.swing;

import javax.swing.Icon;
import javax.swing.JButton;

/** ツールバーボタン */
class ToolButton extends JButton {
	
	/** @return ボタン表示テキスト */
	public String getText() {
		return this.getStyle() == ActionToolBar.STYLE_ICON ? "" : super.getText();
	}
	
	/** @return ボタン表示アイコン */
	public Icon getIcon() {
		return this.getStyle() == ActionToolBar.STYLE_TEXT ? null : super.getIcon();
	}
	
	/** @return 選択アイコン */
	public Icon getSelectedIcon() {
		return this.getStyle() == ActionToolBar.STYLE_TEXT ? null : super.getSelectedIcon();
	}
	
	/** @return 選択ロールオーバーアイコン */
	public Icon getRolloverSelectedIcon() {
		return this.getStyle() == ActionToolBar.STYLE_TEXT ? null : super.getRolloverSelectedIcon();
	}
	
	/** @return ロールオーバーアイコン */
	public Icon getRolloverIcon() {
		return this.getStyle() == ActionToolBar.STYLE_TEXT ? null : super.getRolloverIcon();
	}
	
	/** @return ボタン表示不可アイコン */
	public Icon getDisabledIcon() {
		return this.getStyle() == ActionToolBar.STYLE_TEXT ? null : super.getDisabledIcon();
	}
	
	/** 表示スタイルを取得
	 * @return 表示スタイル */
	public int getStyle() {
		// With no parent, or a parent that is not an ActionToolBar, the call throws and STYLE_ICON
		// is used.
		try {
			return ((ActionToolBar)this.getParent()).getStyle();
		} catch (Exception e) {
			// 無視
		}
		return ActionToolBar.STYLE_ICON;
	}
	
}
