/*
 * Hosts the app's navigation graph and bottom bar, picking the auth or main graph from the login
 * flag in the starting intent. For a logged-in user, onCreate wires the bottom bar, an exit
 * confirmation on back, observers on the home view model for posted intents and ids, and transfer
 * entries built from stored asset settings. It then routes to a screen chosen by the intent's nav,
 * tab and id extras. Public @JvmField members expose the launcher, dialog and other state to
 * listeners in app.di, and results of launched activities go to ActivityInsetsListener.
 */
package id.lanmerio.whitelabel

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import adapters.ItemsAdapter
import base.BaseActivity
import base.LoginStateHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import dagger.hilt.android.AndroidEntryPoint
import history.HistoryViewModel
import app.ui.callback.HomeViewModel
import id.lanmerio.whitelabel.model.Transfer
import id.lanmerio.whitelabel.modelnetwork.Application
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity
import com.google.gson.Gson
import app.dialog.InfoSheet as ItemPopup
import util.newAlertDialog

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), NavigationBarView.OnItemSelectedListener {
    private var mainContainer: ConstraintLayout? = null
    @JvmField var bottomNav: BottomNavigationView? = null
    /** The exit confirmation; app.di's back handling reads it as exitDialog. */
    @JvmField var exitDialog: AlertDialog? = null
    /**
     * Delegates to exitDialog, so assigning alertDialog sets the same field app.di reads.
     */
    private var alertDialog: AlertDialog? by this::exitDialog
    private lateinit var itemPopup: ItemPopup
    private lateinit var mainContent: View
    val userViewModel: HomeViewModel by viewModels()
    private val transferViewModel: HistoryViewModel by viewModels()

    private val destinationListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, _, _ ->
        }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // A missing login extra counts as logged out; when logged in, the user string is stored
        // before loadUserInfo is called.
        val currentLoginStatus = intent.getBooleanExtra("login", false)
        session.setLoggedIn(currentLoginStatus)
        if (currentLoginStatus) {
            session.sessionUser = intent.getStringExtra("userInfoString")
            session.loadUserInfo()
        }
        setContentView(R.layout.activity_main)
        mainContent = findViewById(R.id.mainContent)

        mainContainer = findViewById<ConstraintLayout>(R.id.mainContainer)
        mainContainer?.fitsSystemWindows = true
        // The layout's own top margin is captured once, so each insets pass sets base plus status
        // bar height instead of adding to the previous result; a base of 8 px and a 24 px status
        // bar give 32 px on every pass.
        val baseTopMargin = (mainContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(mainContainer as View) { v, insets ->
            val statusBarHeight =
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = baseTopMargin + statusBarHeight
                v.layoutParams = params
            }
            // Insets are returned unchanged, so child views still receive them.
            insets
        }

        // The cast yields null when no fragment is found, which is why every later use of nav goes
        // through a safe call.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment?
        nav = navHostFragment?.navController

        bottomNav = findViewById(R.id.bottomNavigation)
        // The loading view starts hidden; only the logged-in path shows it again after wiring the
        // bottom bar.
        setLoadingVisibility(View.GONE)

        session.loginState.observe(this, LoginStateHandler(currentLoginStatus, this))

        itemPopup = ItemPopup(this)
        // pendingFragment points to the same sheet instance as itemPopup.
        pendingFragment = itemPopup

        // Logged-out users get the auth graph and onCreate returns here, so the bottom bar
        // listener, exit dialog, back handling, observers and intent routing below are never set
        // up.
        if (!currentLoginStatus) {
            nav?.setGraph(R.navigation.auth_navigation)
            return
        } else {
            nav?.setGraph(R.navigation.main_navigation)
        }


        nav?.addOnDestinationChangedListener(destinationListener)
        bottomNav?.setOnItemSelectedListener(this)
        setLoadingVisibility(View.VISIBLE)

        // The trailing lambda finishes the activity; the dialog is stored through alertDialog into
        // exitDialog.
        alertDialog = this.newAlertDialog(
            "Konfirmasi",
            "Yakin ingin keluar?",
            AppCompatResources.getDrawable(this, R.drawable.ic_lock_blue),
            "Ya",
            "Tidak"
        ) {
            finish()
        }

        // While registered and enabled, this callback takes every back press, so back shows the
        // confirmation instead of popping the navigation stack.
        onBackPressedDispatcher.addCallback(navHostFragment) {
            alertDialog?.show()
        }

        userViewModel.apply {
            // Setting the value to null fires the observer again, and the safe cast then ignores
            // it, so each posted intent launches once.
            intentLiveData.observe(this@MainActivity) {
                // A screen a page posted (purchase, deposit, downline) is started once, then cleared.
                (it as? Intent)?.let { posted -> activityResultLauncher.launch(posted); intentLiveData.value = null }
            }
        }

        // Get assets info
        val preferences =
            getSharedPreferences("application", MODE_PRIVATE)
        val rawData: String? = preferences.getString("assets", "")
        // The stored JSON is parsed into Application, whose dataAddon flags decide which menu item
        // and transfer entries are enabled.
        val application = Gson().fromJson(
            rawData, Application::class.java
        )
        // Hide or show menu based on application assets setting
        bottomNav?.menu?.apply {
            val downlineMenu: MenuItem = findItem(R.id.navDownline)
            // The downline tab is visible only when the downline add-on flag is set.
            downlineMenu.isVisible = application.dataAddon.MIX_ADDON_DOWNLINE
        }

        // Two transfer entries, bank and member, each carrying its own add-on flag, are posted as
        // the home view model's state.
        userViewModel.stateLiveData.value =
            arrayListOf(
                Transfer(
                    R.id.navTransferToBank,
                    R.drawable.ic_transfer_bank,
                    getString(R.string.title_transfer_bank),
                    application.dataAddon.MIX_ADDON_TRF_SALDO_BANK
                ),
                Transfer(
                    R.id.navTransferToMember,
                    R.drawable.ic_transfer_mitra,
                    getString(R.string.title_transfer_member),
                    application.dataAddon.MIX_ADDON_TRF_SALDO_MEMBER
                )
            )

        with(userViewModel) {
            // Each id posted to resultLiveData, including one set from the nav 3 extra below, is
            // passed to BackPressCallback with 3.
            resultLiveData.observe(this@MainActivity) {
                // A posted information id opens that entry's sheet.
                app.di.BackPressCallback(this@MainActivity, 3).invoke(it)
            }
        }

        // Missing extras default to 0, so a plain launch has nav 0 and tab 0 and takes none of the
        // branches below.
        val navigation = intent.getIntExtra("nav", DEFAULT_NAV_TAB)
        val tabType = intent.getIntExtra("tab", DEFAULT_NAV_TAB)
        val keyId = intent.getIntExtra("id", DEFAULT_NAV_TAB)
        // With nav 0 and tab 3, the activity opens the transfer screen as sendmoney, then the send
        // money screen with the localized label and the id as a string; for example, id 42 gives
        // idTransfer "42".
        if (navigation == DEFAULT_NAV_TAB && tabType == 3) {
            nav?.let {
                it.navigate(R.id.navTransfer, Bundle().apply {
                    putString("typeTransfer", "sendmoney")
                })
                val transferType = getString(R.string.label_send_money)
                val notificationTranferId = keyId.toString()
                nav?.navigate(R.id.navSendMoneyFrag, Bundle().apply {
                    putString("typeTransfer", transferType)
                    putString("idTransfer", notificationTranferId)
                })
            }

        } else if (navigation == 1) {
            // With nav 1, the tab becomes the page number, and tab 0 labels the purchase as pulsa
            // while any other tab labels it as data.
            userViewModel.pageNumber = tabType
            nav?.let {
                it.navigate(R.id.homeFragment)
                val label_category =
                    getString(if (tabType == 0) R.string.title_txt_pulsa else R.string.title_txt_data)
                // This is started with startActivity rather than the result launcher, so its
                // result never reaches ActivityInsetsListener.
                startActivity(Intent(this, PurchaseActivity::class.java).apply {
                    putExtra(
                        "page",
                        R.id.action_purchaseFragment_to_purchaseActivity
                    )
                    putExtra("id", keyId)
                    putExtra("token", session.sessionToken)
                    putExtra("userInfoString", session.sessionUser)
                    putExtra("category_name", label_category)
                    // The purchase page reads its category from "customer"; pulsa and data numbers
                    // find their operator by prefix.
                    putExtra("category_id", keyId.toString())
                    putExtra("customer", Gson().toJson(PrabayarCategory(id = keyId, product_name = label_category,
                        withPrefix = getString(R.string.with_prefix_yes))))
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        } else if (navigation == 3) {
            // With nav 3, the id is posted to resultLiveData, and the observer registered above
            // handles it.
            userViewModel.resultLiveData.value = keyId
        }
    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            app.di.ActivityInsetsListener(this).onActivityResult(it)
        }

    // Members the app.di listeners (ActivityInsetsListener, BackPressCallback, NavigationListener)
    // use under these names.
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> = activityResultLauncher
    @JvmField var pendingFragment: Fragment? = null
    /**
     * The adapter is created on first access of value.
     */
    @JvmField val itemsAdapter: Lazy<ItemsAdapter> = lazy { ItemsAdapter() }
    @JvmField var rootLayout: View? = null
    @JvmField var statusBarColor: View? = null
    @JvmField var topInset: Int = 0

    /**
     * Each menu item maps to a global navigation action: account and level upgrade share one, and
     * any other item goes home. Returning true marks the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        nav?.navigate(
            when (item.itemId) {
                R.id.navDownline -> {
                    R.id.action_destDownline_global
                }

                R.id.navHistory -> {
                    R.id.action_destHistory_global
                }

                R.id.navInformation -> {
                    R.id.action_destInformation_global
                }

                R.id.navLevelUpgrade, R.id.navAccount -> {
                    R.id.action_destLevelUpgrade_global
                }

                else -> {
                    R.id.action_destHome_global
                }
            }
        )
        return true
    }

    /**
     * The view is looked up on every call; a layout without mainLoading makes this a no-op.
     */
    fun setLoadingVisibility(visibility: Int) {
        val loadingView = findViewById<LinearLayout>(R.id.mainLoading)
        loadingView?.visibility = visibility
    }

    companion object {
        /**
         * Also the default for the tab and id extras, so a missing extra reads as 0.
         */
        const val DEFAULT_NAV_TAB = 0
    }

}
