/*
 * Buffer-frame base that lays out an action-driven window: a menu bar and toolbar built from the
 * subclass's ActionMap, a status label for help text at the bottom and a main panel in the centre.
 * init must be called after construction; until then both bar getters return null. init calls
 * getActionMap twice, so the subclass must have its map ready by then. Actions are looked up by
 * class through that map, and exceptions are shown in a modal error dialog.
 */
package jp.syretix.common.action.swing;

import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

import jp.syretix.common.action.ActionMap;
import jp.syretix.common.action.IAction;
import jp.syretix.common.action.IActionFrame;
import jp.syretix.common.swing.BufferFrame;

/**
 * <p>タイトル:AbstractActionBufferFrame</p>
 * <p>説明二:動作バッファーフレームベースクラス</p>
 */
public abstract class AbstractActionBufferFrame extends BufferFrame implements IActionFrame {
    
    /**
     * Set by init; the menu XML is the classpath resource named after the concrete frame class,
     * e.g. frame a.b.MainFrame reads "/a/b/MainFrame.MainMenu.xml".
     */
    private ActionMenuBar FActionMenuBar = null;
    
    private ActionToolBar FActionToolBar = null;
    
    /**
     * Starts as a single space, and showHelpText never sets empty text either, so the label keeps
     * one line of height.
     */
    private JLabel FStatus = new JLabel(" ");
    
    private JPanel FMainPanel = new JPanel(new BorderLayout());
    
    
    /**
     * コンストラクタ
     */
    public AbstractActionBufferFrame() {
    }
    
    /**
     * コンストラクタ
     *
     * @param pArg タイトル
     */
    public AbstractActionBufferFrame(final String pArg) {
        super(pArg);
    }
    
    /**
     * コンストラクタ
     *
     * @param pArg GraphicsConfiguration
     */
    public AbstractActionBufferFrame(final GraphicsConfiguration pArg) {
        super(pArg);
    }
    
    /**
     * コンストラクタ
     *
     * @param pArg1 タイトル
     * @param pArg2 GraphicsConfiguration
     */
    public AbstractActionBufferFrame(final String pArg1, final GraphicsConfiguration pArg2) {
        super(pArg1, pArg2);
    }
    
    /**
     * 初期化処理
     */
    public void init() {
        // Both bars must exist before initLayout, which reads them through their getters.
        FActionMenuBar = new ActionMenuBar(getClass(), getActionMap());
        FActionToolBar = new ActionToolBar(getClass(), getActionMap());
        initLayout();
    }
    
    /**
     * レイアウト 初期処理
     */
    protected void initLayout() {
        // The constructor already built the menus when it received the map; init clears the bar
        // first, so this call rebuilds rather than duplicates them.
        getActionMenuBar().init();
        setJMenuBar(getActionMenuBar());
        
        // Toolbar north, status south; content placed in getMainPanel() fills the centre.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(getActionToolBar(), BorderLayout.NORTH);
        getContentPane().add(getStatus(), BorderLayout.SOUTH);
        getContentPane().add(getMainPanel(), BorderLayout.CENTER);
        
        getActionToolBar().setStyle(ActionToolBar.STYLE_ICON);
        getStatus().setBorder(new BevelBorder(BevelBorder.LOWERED));
    }
    
    /**
     * MainPanelを取得
     * @return FMainPanel
     */
    public JPanel getMainPanel() {
        return FMainPanel;
    }
    
    /**
     * ステータスを取得
     * @return JLabel
     */
    public JLabel getStatus() {
        return FStatus;
    }
    
    /**
     * アクションマップを取得
     * @return ActionMap
     */
    abstract protected ActionMap getActionMap();
    
    /**
     * ActionMenuBar取得
     * @return ActionMenuBar
     */
    public ActionMenuBar getActionMenuBar() {
        return FActionMenuBar;
    }
    
    /**
     * ActionToolBar取得
     * @return ActionToolBar
     */
    public ActionToolBar getActionToolBar() {
        return FActionToolBar;
    }
    
    /**
     * ダイアログを表示
     * @param pE
     */
    public void exception(final Exception pE) {
        // The exception itself is the dialog message and its getMessage() the title, which is null
        // for exceptions without a message.
        JOptionPane.showMessageDialog(this, pE, pE.getMessage(), JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * ヘルプテキスト表示
     * @param pText
     */
    public void showHelpText(final String pText) {
        // Null or "" becomes " ": showHelpText(null) leaves a blank line instead of an empty
        // label.
        FStatus.setText(pText != null && pText.length() > 0 ? pText : " ");
    }
    
    /**
     * アクションを取得
     */
    public IAction getAction(final Class pClass) {
        // No caching: each call asks the subclass's map again.
        return getActionMap().getAction(pClass);
    }
}
