package jp.syretix.common.action.swing;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JComponent;

/** アクション */
public interface IAction extends jp.syretix.common.action.IAction, ActionListener, PropertyChangeListener {
	
	/** アイコンを設定する
	 * @param icon アイコン */
	public void setIcon(Icon icon);
	
	/** @return アイコン */
	public Icon getIcon();
	
	/** 選択アイコンを設定する
	 * @param selectedIcon 選択アイコン */
	public void setSelectedIcon(Icon selectedIcon);
	
	/** @return 選択アイコン */
	public Icon getSelectedIcon();
	
	/** プロパティ変更リスナを追加する
	 * @param listener リスナ */
	public void addPropertyChangeListener(PropertyChangeListener listener);
	
	/** プロパティ変更リスナを削除する
	 * @param listener リスナ */
	public void removePropertyChangeListener(PropertyChangeListener listener);
	
	/** コンポーネントを設定する
	 * @param component コンポーネント */
	public void set(JComponent component);
	
	/** コンポーネントを設定する
	 * @param component コンポーネント/nullを指定した場合は削除
	 * @param isMnemonic true:ニーモニックをテキストに付ける場合(ツールバーのボタンはfalse) */
	public void set(JComponent component, boolean isMnemonic);
	
}
