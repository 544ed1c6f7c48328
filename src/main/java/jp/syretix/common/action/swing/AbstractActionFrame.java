/*
 * Base for an action-driven AbstractFrame: init builds a menu bar and a toolbar from the ActionMap
 * the subclass supplies, then initLayout places the toolbar at the top, a status label at the
 * bottom and the main panel in the centre. Call init once the subclass can return its map; before
 * init the bar getters return null. The status label shows help text, getAction resolves actions
 * by class through the map, and exception reports errors in a message dialog.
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
import jp.syretix.common.swing.AbstractFrame;

/**
 * <p>タイトル:AbstractActionFrame</p>
 * <p>説明二:動作フレームベースクラス</p>
 */
public abstract class AbstractActionFrame extends AbstractFrame implements IActionFrame {
    
    /**
     * Null until init; reads "/<class path>.MainMenu.xml", e.g. "/a/b/EditFrame.MainMenu.xml" for
     * a frame class a.b.EditFrame.
     */
    private ActionMenuBar FActionMenuBar = null;
    
    private ActionToolBar FActionToolBar = null;
    
    /**
     * Holds help text; a single space rather than empty text keeps the label one line tall.
     */
    private JLabel FStatus = new JLabel(" ");
    
    private JPanel FMainPanel = new JPanel(new BorderLayout());
    
    
    /**
     * コンストラクタ
     *
     */
    public AbstractActionFrame() {
    }
    
    /**
     * コンストラクタ
     *
     */
    public AbstractActionFrame(final String pArg) {
        super(pArg);
    }
    
    /**
     * コンストラクタ
     *
     */
    public AbstractActionFrame(final GraphicsConfiguration pArg) {
        super(pArg);
    }
    
    /**
     * コンストラクタ
     *
     */
    public AbstractActionFrame(final String pArg1, final GraphicsConfiguration pArg2) {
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
     * 初期化処理
     */
    protected void initLayout() {
        // Rebuilds the menus already made when the map was set in the constructor; init removes
        // them first, so nothing is added twice.
        getActionMenuBar().init();
        setJMenuBar(getActionMenuBar());
        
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
     * アクションメニューバーを取得
     * @return ActionMenuBar
     */
    public ActionMenuBar getActionMenuBar() {
        return FActionMenuBar;
    }
    
    /**
     * アクションツールバーを取得
     * @return ActionToolBar
     */
    public ActionToolBar getActionToolBar() {
        return FActionToolBar;
    }
    
    /**
     * 例外処理
     * @param pE
     */
    public void exception(final Exception pE) {
        // Shows the exception's string form as the message and getMessage() as the title.
        JOptionPane.showMessageDialog(this, pE, pE.getMessage(), JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * ヘルプテキストの表示
     * @param pText
     */
    public void showHelpText(final String pText) {
        // Empty or null help text is shown as " ".
        FStatus.setText(pText != null && pText.length() > 0 ? pText : " ");
    }
    
    /**
     * アクションクラスを取得
     */
    public IAction getAction(final Class pClass) {
        return getActionMap().getAction(pClass);
    }
}
