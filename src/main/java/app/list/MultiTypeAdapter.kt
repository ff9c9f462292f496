/*
 * One RecyclerView adapter serves many different lists: the dataType fixed by the chosen
 * constructor picks the row layout in onCreateViewHolder, the row count in getItemCount and the
 * binding branch in onBindViewHolder. Rows come either from data, a mutable list that replaceItems
 * clears and refills in place, or, for types 9, 10 and 18, from a ListDiffer kept in source whose
 * currentList is read instead. The source field, also reached as onClick and onItemClickListener,
 * holds the row callback or that differ. Row clicks go to listener objects built from this
 * adapter, the row position or item, and an action number that tells the branches apart. Some
 * constructors wrap the adapter in observer objects for view-model fields, and the group types 1,
 * 6 and 9 build a fresh inner MultiTypeAdapter for each bound row.
 */
package app.list

import android.bluetooth.BluetoothDevice
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.model.Account
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.model.HomeProduct
import id.lanmerio.whitelabel.model.HomeProductGroup
import id.lanmerio.whitelabel.model.ListAccount
import id.lanmerio.whitelabel.model.Transfer
import id.lanmerio.whitelabel.model.Voucher
import id.lanmerio.whitelabel.modelnetwork.Bank
import id.lanmerio.whitelabel.modelnetwork.BankGroup
import id.lanmerio.whitelabel.modelnetwork.BankTransfer
import id.lanmerio.whitelabel.modelnetwork.ContactCenter
import id.lanmerio.whitelabel.modelnetwork.Info
import id.lanmerio.whitelabel.modelnetwork.Operator
import id.lanmerio.whitelabel.modelnetwork.Pascabayar
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import app.auth.listeners.VerifyMethodCallback
import bindingcore.BindingInflater
import app.cache.CacheStrategy
import androidx.core.content.ContextCompat
import app.credentials.provider.AppConfig
import app.credentials.provider.NumberFormatter
import databinding.ItemPrinterBinding
import app.holder.SimpleViewHolder
import app.list.TextViewHolder as DetailViewHolder
import app.lambdas.BaseLambda
import app.printing.bluetooth.PrinterDialog
import app.printing.bluetooth.DeviceItem as PrinterItem
import app.printing.bluetooth.PrinterViewHolder
import app.purchase.FormTextWatcher
import app.purchase.ManageVoucherResultHandler as PurchaseLambda
import app.purchase.PurchaseViewModel
import app.recycler.ListDiffer
import app.recycler.RecyclerAdapterBase
import app.recycler.RecyclerItemHolder
import app.sorting.ItemComparator
import app.support.BankViewModel
import app.support.ContactCenterListener
import app.ui.callback.ActionClickListener
import app.ui.callback.FragmentObserver as AdapterObserver
import app.ui.callback.FragmentActionLambda
import app.ui.callback.HomeViewModel
import app.ui.callback.DispatchLambda as ItemActionLambda
import app.ui.callback.FunctionObserver as LambdaObserver
import app.ui.callback.MenuActionHandler
import app.widget.NominalOptionView

/**
 * Type numbers as the branches use them: 0 account rows, 1 account groups, 2 banks, 3 bank
 * transfers, 4 home products, 5 contact centers, 6 bank groups, 7 and 17 transfers, 8 details, 9
 * product groups, 10 infos, 11 vouchers, 12 nominal strings, 13 operators, 14 postpaid bills, 15
 * products, 16 verify methods, 18 Bluetooth printers.
 */
class MultiTypeAdapter : RecyclerAdapterBase {

    // Selects which item layout and binding this adapter instance uses
    val dataType: Int
    /**
     * Its runtime type depends on dataType. It is an ArrayList of the row model for most types, a
     * nullable List<Bank> for 2 and an Array<CharSequence> for 12. Type 9 stores a
     * MenuActionHandler, type 10 any value, and type 18 a PrinterDialog. Every cast elsewhere
     * assumes the type set by the constructor, and a mismatch throws ClassCastException.
     */
    @JvmField val data: Any?
    @JvmField var source: Any? = null

    /** The rows' callback, or the differ that holds the rows; the screens read it as source or onItemClickListener. */
    var onClick: Any?
        get() = source
        set(value) { source = value }
    /**
     * A second name for the same field, so setting onClick, onItemClickListener or source changes
     * all three.
     */
    var onItemClickListener: Any?
        get() = source
        set(value) { source = value }

    /**
     * Each type reads its count from where its rows live. Example: a type-9 adapter whose differ
     * holds 3 groups returns 3. Only types 2 and 12 accept null data and return 0. The other list
     * types cast to a non-null list, so null data throws.
     */
    override fun getItemCount(): Int {
        return when (dataType) {
            0 -> ((data as ArrayList<Account>)).count()
            1 -> (data as ArrayList<ListAccount>).count()
            2 -> (data as List<Bank>?)?.count() ?: 0
            3 -> (data as ArrayList<BankTransfer>).count()
            4 -> (data as ArrayList<HomeProduct>).count()
            5 -> (data as ArrayList<ContactCenter>).count()
            6 -> (data as ArrayList<BankGroup>).count()
            7 -> (data as ArrayList<Transfer>).count()
            8 -> (data as ArrayList<Detail>).count()
            // Types 9 and 10 count the differ's current list and ignore data, so the count follows
            // the last list given to the differ.
            9 -> (onClick as ListDiffer).currentList.count()
            10 -> (onClick as ListDiffer).currentList.count()
            11 -> (data as ArrayList<Voucher>).count()
            12 -> (data as Array<CharSequence>?)?.count() ?: 0
            13 -> (data as ArrayList<Operator>).count()
            14 -> (data as ArrayList<Pascabayar>).count()
            15 -> (data as ArrayList<Product>).count()
            16 -> (data as ArrayList<VerifyMethod>).count()
            // The else branch covers type 18 and any number above 18, and it needs a ListDiffer in
            // source.
            17 -> (data as ArrayList<Transfer>).count()
            else -> (onClick as ListDiffer).currentList.count()
        }
    }

    /**
     * The caller picks dataType and must pass data of the type that type's casts expect. The
     * type-6 branch uses this form to build its inner type-2 bank list.
     */
    constructor(data: Any?, onClick: Any?, dataType: Int) : super() {
        this.dataType = dataType
        this.data = data
        // Assigned after data. The onClick setter stores it in source.
        this.onClick = onClick
    }

    /**
     * Starts with an empty list, which replaceItems can refill because data is a mutable
     * ArrayList.
     */
    constructor(onClick: VerifyMethodCallback?) : super() {
        this.dataType = 16
        this.onClick = onClick
        this.data = ArrayList<VerifyMethod>()
    }

    constructor(data: ArrayList<*>?) : super() {
        // No callback is set. Type-8 row clicks go through the adapter held by each
        // DetailViewHolder, and onCreateViewHolder builds that holder with this adapter.
        this.dataType = 8
        this.data = data
    }

    // The unused parameter only tells this constructor's signature apart
    constructor(onClick: ItemActionLambda?, b: Byte) : super() {
        // The Byte parameter picks this overload over the one-argument ItemActionLambda
        // constructor, which builds a type-3 list instead.
        this.dataType = 7
        this.onClick = onClick
        this.data = ArrayList<Transfer>()
    }

    constructor(onClick: ContactCenterListener?) : super() {
        this.dataType = 5
        this.onClick = onClick
        this.data = ArrayList<ContactCenter>()
    }

    /**
     * The observer wraps BankGroupLambda with mode 0. The inner bank lists built in the type-6
     * branch use the same class with mode 1.
     */
    constructor(viewModel: BankViewModel?, onClick: ItemActionLambda?) : super() {
        this.dataType = 6
        this.onClick = onClick
        this.data = ArrayList<BankGroup>()
        viewModel?.bankGroups?.f(LambdaObserver(BankGroupLambda(this, 0), 7))
    }

    constructor() : super() {
        // No callback is set. Voucher clicks go to VoucherActionClickListener objects built with
        // this adapter and the row index.
        this.dataType = 11
        this.data = ArrayList<Voucher>()
    }

    // The unused parameter only tells this constructor's signature apart
    constructor(onClick: ItemActionLambda?, c: Char) : super() {
        // The Char parameter picks this overload over the other single-ItemActionLambda
        // constructors, which build types 3 and 7.
        this.dataType = 14
        this.data = ArrayList<Pascabayar>()
        this.onClick = onClick
    }

    /**
     * The list is stored by reference, so replaceItems on this adapter clears and refills the
     * caller's own list. The type-9 branch uses this constructor for each group's products.
     */
    constructor(data: ArrayList<*>, onClick: FragmentActionLambda?) : super() {
        this.dataType = 4
        this.data = data
        this.onClick = onClick
    }

    constructor(onClick: ItemActionLambda?) : super() {
        this.dataType = 3
        this.onClick = onClick
        this.data = ArrayList<BankTransfer>()
    }

    /**
     * data holds the MenuActionHandler, and the rows live in a ListDiffer built with
     * ItemDiffCallback(0).
     */
    constructor(viewModel: HomeViewModel, data: MenuActionHandler?, b: Byte) : super() {
        this.dataType = 9
        this.data = data
        this.onClick = ListDiffer(this, ItemDiffCallback(0))
        // observeForever attaches the observer without a lifecycle owner, so it stays attached
        // until it is removed.
        viewModel.productGroups.observeForever(AdapterObserver(4, this))
    }

    constructor(viewModel: HomeViewModel?, onClick: ItemActionLambda?, b: Byte) : super() {
        // The Byte parameter separates this from the (HomeViewModel, MenuActionHandler)
        // constructor that builds type 1.
        this.dataType = 17
        this.onClick = onClick
        this.data = ArrayList<Transfer>()
        viewModel?.transfers?.f(LambdaObserver(ItemActionLambda(16, this), 10))
    }

    /**
     * No click callback is stored. Each product row's listener gets the item and this adapter
     * instead.
     */
    constructor(viewModel: PurchaseViewModel?) : super() {
        this.dataType = 15
        this.data = ArrayList<Product>()
        viewModel?.products?.f(LambdaObserver(ItemActionLambda(15, this), 9))
    }

    constructor(viewModel: HomeViewModel, onClick: MenuActionHandler?) : super() {
        this.dataType = 1
        this.onClick = onClick
        this.data = ArrayList<ListAccount>()
        viewModel.accounts.f(AdapterObserver(3, this))
    }

    /**
     * data is stored untouched and the rows come from a ListDiffer built with ItemDiffCallback(1).
     * Each row is cast to Info when bound.
     */
    constructor(vm: HomeViewModel, data: Any?) : super() {
        this.dataType = 10
        this.data = data
        this.onClick = ListDiffer(this, ItemDiffCallback(1))
        vm.infos.f(LambdaObserver(ItemActionLambda(14, this), 8))
    }

    /**
     * The type-1 branch builds one of these per group with PurchaseLambda(position, 1, this), so
     * the inner callback carries the outer row's position. Overload choice against the
     * FragmentActionLambda constructor depends on the static type of the second argument.
     */
    constructor(data: ArrayList<*>, onClick: PurchaseLambda?) : super() {
        this.dataType = 0
        this.data = data
        this.onClick = onClick
    }

    /**
     * The PrinterDialog stays in data and is handed to every PrinterViewHolder. The rows
     * themselves live in the differ built with ItemDiffCallback(2).
     */
    constructor(data: PrinterDialog?) : super() {
        this.dataType = 18
        this.data = data
        this.onClick = ListDiffer(this, ItemDiffCallback(2))
    }

    /**
     * viewType is ignored, so every row of one adapter uses the same layout. Types 2, 3 and 7
     * share the payment-bank layout, and 13 and 14 share the operator layout. Inflating with
     * attachToRoot false leaves adding the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerItemHolder {
        return when (dataType) {
            0 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_transaction_detail_receipt, parent, false))
            1 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_transaction_detail_receipt_promo, parent, false))
            2 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_bank, parent, false))
            3 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_bank, parent, false))
            4 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_select_dialog, parent, false))
            5 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contact_center, parent, false))
            6 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bank_group_group, parent, false))
            7 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_bank, parent, false))
            // This holder is the only one that keeps a reference to the adapter, and the type-8
            // binding reads it back for its click listener.
            8 -> DetailViewHolder(this, LayoutInflater.from(parent.context)
                .inflate(R.layout.item_item_detail_receipt, parent, false))
            9 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_spm_group, parent, false))
            10 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_informasi, parent, false))
            11 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_purchase_voucher, parent, false))
            12 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_purchase_nominal_select, parent, false))
            13 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_purchase_operator, parent, false))
            14 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_purchase_operator, parent, false))
            15 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_prabayar_nominal, parent, false))
            16 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_deposit_verify_method, parent, false))
            17 -> SimpleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_transfer2, parent, false))
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = BindingInflater.inflate(R.layout.item_printer_bluetooth,
                    inflater, parent) as ItemPrinterBinding
                // data must be a PrinterDialog here, so any type above 17 built without one fails
                // at this cast.
                PrinterViewHolder(binding, data as PrinterDialog)
            }
        }
    }

    /**
     * Copies any Iterable into a List and calls the List overload. A List argument resolves to
     * that overload directly, because it is the more specific type.
     */
    fun replaceItems(items: Iterable<*>) = replaceItems(items.toList())

    /** A differ-backed list got a new row count: the rows are redrawn. */
    fun updateItemCount(count: Int) = notifyDataSetChanged()

    fun notifyRangeRemoved(start: Int, count: Int) = notifyItemRangeRemoved(start, count)

    /**
     * count rows were added at the end of the list. A differ tells the adapter of a new list itself,
     * but not of rows added in place to the list it holds (HomeViewModel grows its groups so): redraw.
     */
    fun notifyItemsAdded(count: Int) { if (source !is androidx.recyclerview.widget.AsyncListDiffer<*>) notifyItemRangeInserted(itemCount - count, count) else notifyDataSetChanged() }

    /**
     * The contents of data are replaced in place, so data must be a mutable ArrayList. Types 9, 10
     * and 18 hold their rows in the differ, so this method does not change what they show.
     * Duplicates are kept. With empty input the list is left empty after the removal notice and no
     * insertion is announced.
     */
    fun replaceItems(items: List<*>) {
        when (dataType) {
            // Types 3 and 13 keep the order they were given. Every other type is sorted by
            // ItemComparator(6) before the insertion notice.
            3, 13 -> {
                val targetList = (data as ArrayList<Any?>)
                // The size is read before clear(). Example: with 4 old rows the notice is
                // notifyItemRangeRemoved(0, 4). Reading it after the clear would announce 0
                // removed rows while the view still shows 4.
                val listSize = targetList.size
                targetList.clear()
                this.notifyItemRangeRemoved(0, listSize)
                if (items.isNotEmpty()) {
                    targetList.addAll(items)
                    this.notifyItemRangeInserted(0, targetList.size)
                }
            }
            else -> {
                val targetList = (data as ArrayList<Any?>)
                val listSize = targetList.size
                targetList.clear()
                this.notifyItemRangeRemoved(0, listSize)
                if (items.isNotEmpty()) {
                    targetList.addAll(items)
                    // Sorting is skipped for a single row, because there is nothing to reorder.
                    if (targetList.size > 1) {
                        targetList.sortWith(ItemComparator(6))
                    }
                    // The insertion is announced after sorting, so the positions RecyclerView
                    // binds match the sorted order.
                    this.notifyItemRangeInserted(0, targetList.size)
                }
            }
        }
    }

    /**
     * The holder is cast to the class onCreateViewHolder made for this dataType, and the row is
     * read from data or the differ at position. Holders are reused across positions, so each value
     * set here replaces whatever an earlier row left on the same views. Click listeners get an
     * action number that identifies the branch they came from.
     */
    override fun onBindViewHolder(holder: RecyclerItemHolder, position: Int) {
        // Used by the Glide loads for types 3, 13 and 14. Types 10 and 2 use CacheStrategy.BANNER
        // and CacheStrategy.PAYMENT.
        val defaultStrategy = CacheStrategy.DEFAULT
        when (dataType) {
            0 -> {
                // Account Types
                val itemView = (holder as SimpleViewHolder).itemView
                val tv1 = itemView.findViewById<TextView>(2131362303)
                val tv2 = itemView.findViewById<TextView>(2131362304)
                val addIconImg = itemView.findViewById<ImageView>(2131362305)
                // The icon is hidden before the status check, so a reused view that showed it for
                // an active row does not keep it for an inactive one.
                addIconImg.visibility = View.GONE
                val accountTypes = data as ArrayList<Account>
                val accountType = accountTypes[position]
                tv1.text = accountType.key
                tv2.text = accountType.value
                // value_color is resolved against the row's context, so each account value can
                // carry its own colour.
                tv2.setTextColor(NumberFormatter.resolveColor(itemView.context, accountType.value_color))
                if (accountType.status) {
                    addIconImg.visibility = View.VISIBLE
                    // Only rows with status true are clickable, and their listener gets action 8
                    // with the account.
                    itemView.setOnClickListener(
                        ActionClickListener(
                            this,
                            8,
                            accountType
                        )
                    )
                } else {
                    // Clearing the listener stops a reused view from keeping the click handler of
                    // an earlier active row.
                    itemView.setOnClickListener(null)
                }
                // A row's own rightIcon takes precedence, and ic_back_arrow is the fallback.
                if (accountType.rightIcon != null) {
                    addIconImg.setImageDrawable(accountType.rightIcon)
                } else {
                    addIconImg.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_back_arrow))
                }
                // The last row hides its line_vertical view and every other row shows it again.
                // Example: with 3 accounts, position 2 hides it. The lookup is nullable, so
                // layouts without that view pass through.
                if (position == accountTypes.size - 1) {
                    val lineVertical = itemView.findViewById<ImageView?>(
                        R.id.line_vertical
                    )
                    lineVertical?.visibility = View.GONE
                } else {
                    itemView.findViewById<ImageView?>(R.id.line_vertical)?.visibility = View.VISIBLE
                }
            }
            8 -> { // Detail
                // This local holder shadows the parameter. Its adapter is the one passed in
                // onCreateViewHolder, so the click listener gets the same adapter as the other
                // branches.
                val holder = holder as DetailViewHolder
                val item = (data as ArrayList<Detail>)[position]
                holder.valueText.text = item.value
                holder.itemView.setOnClickListener(
                    ActionClickListener(
                        holder.adapter,
                        10,
                        item
                    )
                )
            }
            // A new inner type-0 adapter is built at every bind over the group's account list, so
            // nothing inside a nested list survives a rebind. PurchaseLambda gets the outer
            // position and this adapter.
            1 -> {
                val itemView = (holder as SimpleViewHolder).itemView
                val tv_1 = itemView.findViewById<TextView>(
                    2131362116
                )
                val rv_inside = itemView.findViewById<RecyclerView>(
                    R.id.rvMenuList
                )
                val listAccount = data as ArrayList<ListAccount>
                tv_1.text = listAccount[position].title
                val listAccountDetail = listAccount[position].account
                rv_inside.adapter = MultiTypeAdapter(
                    listAccountDetail,
                    PurchaseLambda(position, 1, this)
                )
            }

            // Bank transfer rows use the payment-bank layout with the logo loaded through Glide
            // and the default cache strategy.
            3 -> {
                val holder1 = holder as SimpleViewHolder
                val tv1 = holder1.itemView.findViewById<TextView>(
                    2131362840
                )
                val tv2 = holder1.itemView.findViewById<TextView>(
                    2131362847
                )
                val iv = holder1.itemView.findViewById<ImageView?>(
                    2131362323
                )
                val banks = data as ArrayList<BankTransfer>
                if (iv != null) {
                    Glide.with(iv.context)
                        .load(banks[position].logo)
                        .placeholder(R.drawable.bg_button_not_active)
                        .diskCacheStrategy(defaultStrategy)
                        .into(iv)
                }
                tv1.text = banks[position].product_name
                // A null fee becomes the text "null" through Kotlin's toString, and the next check
                // hides that view.
                tv2.text = banks[position].fee_admin.toString()
                if (banks[position].fee_admin == null) {
                    tv2.visibility = View.GONE
                } else {
                    tv2.visibility = View.VISIBLE
                }
                // The listener keeps the position from bind time, and it reports action 1.
                holder1.itemView.setOnClickListener(
                    PositionClickListener(
                        this,
                        position,
                        1
                    )
                )
                // The lookup here is non-null, so the row layout must contain line_vertical.
                if (position == banks.size - 1) {
                    val lineVertical = holder1.itemView.findViewById<ImageView>(
                        R.id.line_vertical
                    )
                    lineVertical.visibility = View.GONE
                }
            }

            // Transfer rows get different images, colours and clicks depending on whether the item
            // is active.
            7 -> { // Transfer
                val holder1 = holder as SimpleViewHolder
                val itemView = holder1.itemView
                val iv = itemView.findViewById<ImageView>(
                    2131362323
                )
                val tv1 = itemView.findViewById<TextView>(
                    2131362840
                )
                val tv2 = itemView.findViewById<TextView>(
                    2131362847
                )
                val transfers = data as ArrayList<Transfer>
                tv1.text = transfers[position].name
                // The first time a view is bound, its original text colours are saved in a tag
                // under the same id. A view reused for an inactive row can then get them back
                // after an active row recoloured it.
                if (tv1.getTag(2131362840) == null) {
                    tv1.setTag(2131362840, tv1.textColors)
                }
                // Active rows show their image, take the primary-alt colour, hide tv2 and click
                // with action 3. Inactive rows drop the image, restore the saved colours, show tv2
                // and lose the listener.
                if (transfers[position].active) {
                    iv.setImageResource(transfers[position].image)
                    tv1.setTextColor(
                        NumberFormatter.resolveColor(itemView.context, R.color.color_primary_alt)
                    )
                    tv2.visibility = View.GONE
                    itemView.setOnClickListener(PositionClickListener(this, position, 3))
                } else {
                    iv.setImageDrawable(null)
                    tv1.setTextColor(tv1.getTag(2131362840) as ColorStateList)
                    tv2.visibility = View.VISIBLE
                    itemView.setOnClickListener(null)
                }
                if (position == transfers.size - 1) {
                    itemView.findViewById<ImageView>(
                        R.id.line_vertical
                    ).visibility = View.GONE
                }
            }

            // Main-menu rows show a product name and an icon from the server, and click with
            // action 9.
            4 -> { //MainMenu
                val holder1 = holder as SimpleViewHolder
                val imgIcon = holder1.itemView.findViewById<ImageView>(
                    R.id.imgMenu
                )
                val txtMenu = holder1.itemView.findViewById<TextView>(
                    R.id.txtMenu
                )
                val mainMenus = data as ArrayList<HomeProduct>
                val mainMenu = mainMenus[position]
                txtMenu.text = mainMenu.product_name

                // The icon URL is the configured base URL plus "img/icon/" plus the item's icon.
                // Example: icon "a.png" gives baseUrl + "img/icon/a.png".
                val urlImg = AppConfig.baseUrl(holder1.itemView.context) + "img/icon/" + mainMenu.icon
                val requestManager = Glide.with(imgIcon.context)
                // The default options are applied to the request manager before the load, so the
                // load is built with AppConfig.glideOptions.
                requestManager.applyDefaultRequestOptions(AppConfig.glideOptions)
                requestManager
                    .load(urlImg)
                    .placeholder(R.drawable.ic_base_other)
                    .into(imgIcon)
                holder1.itemView.setOnClickListener(
                    ActionClickListener(
                        this,
                        9,
                        mainMenu
                    )
                )
            }

            // Contact rows show a name and an id number, plus a button that has its own listener.
            5 -> { //ContactCenter
                val holder1 = holder as SimpleViewHolder
                val tv1 = holder1.itemView.findViewById<TextView>(
                    2131362856
                )
                val tv2 = holder1.itemView.findViewById<TextView>(
                    2131362850
                )
                val btn = holder1.itemView.findViewById<ImageButton>(
                    R.id.ibContact
                )
                val contacts = data as ArrayList<ContactCenter>
                tv1.text = contacts[position].name
                tv2.text = contacts[position].id_number
                // The contact button is shown only when url_redirect is non-empty. Its listener
                // (action 2) is set either way, but a GONE view takes no clicks.
                if (contacts[position].url_redirect == null || contacts[position].url_redirect!!.isEmpty()) {
                    btn.visibility = View.GONE
                } else {
                    btn.visibility = View.VISIBLE
                }
                btn.setOnClickListener(
                    PositionClickListener(
                        this,
                        position,
                        2
                    )
                )
            }

            // Bank-group rows show a caption and a nested bank list.
            6 -> { //BankGroup
                val holder1 = holder as SimpleViewHolder
                val tv1 = holder1.itemView.findViewById<TextView>(
                    2131362116
                )
                val rv_inside = holder1.itemView.findViewById<RecyclerView>(
                    R.id.rvBankList
                )
                val groups = data as ArrayList<BankGroup>
                tv1.text = groups[position].caption
                val groupDetail = groups[position].data
                // The inner list is type 2 from the general constructor. A group whose data is
                // null shows an empty inner list, because type 2 counts null as 0.
                val adapter = MultiTypeAdapter(
                    groupDetail,
                    BankGroupLambda(this, 1),
                    2
                )
                rv_inside.adapter = adapter
            }

            11 -> {
                val holder1 = holder as SimpleViewHolder
                val itemView = holder1.itemView
                // The first voucher gets the larger top margin and the others the smaller one, and
                // the bottom margin is always the smaller one. Assigning layoutParams back makes
                // the view lay out again with the new margins.
                val vGroup = itemView.layoutParams as ViewGroup.MarginLayoutParams
                val top: Int
                val bottom = itemView.resources.getDimensionPixelSize(R.dimen.margin_8x) //kecil
                if (position == 0) {
                    top = itemView.resources.getDimensionPixelSize(R.dimen.margin_16x) //besar
                } else {
                    top = itemView.resources.getDimensionPixelSize(R.dimen.margin_8x) //kecil
                }
                vGroup.setMargins(0, top, 0, bottom)
                itemView.layoutParams = vGroup

                val layoutVoucher = itemView.findViewById<TextInputLayout>(
                    R.id.layoutVoucher
                )
                val addIcon: ImageView = itemView.findViewById<ImageView>(2131362264)
                val deleteIcon: ImageView = itemView.findViewById<ImageView>(R.id.deleteIconImg)
                val vouchers = data as ArrayList<Voucher>
                val ownerRecyclerView = holder1.ownerRecyclerView
                var i: Int
                // From here on, i is the holder's absolute adapter position and not the position
                // argument. It is -1 while the holder has no owning RecyclerView.
                if (ownerRecyclerView == null) {
                    i = -1
                } else {
                    i = holder1.absoluteAdapterPosition
                }
                // The first voucher cannot be deleted, so its delete icon is hidden and the add
                // icon's end margin is set. Every other row shows the delete icon.
                if (i == 0) {
                    deleteIcon.visibility = View.GONE
                    val addIconParam = addIcon.layoutParams as ConstraintLayout.LayoutParams
                    addIconParam.marginEnd = itemView.resources.getDimensionPixelSize(2131165336)
                    addIcon.layoutParams = addIconParam
                } else {
                    deleteIcon.visibility = View.VISIBLE
                }
                // Each bind requests focus for this row's field, so focus ends on the most
                // recently bound voucher.
                layoutVoucher.requestFocus()
                val voucherText = layoutVoucher.getEditText()
                // The tag marks a field that already has its FormTextWatcher. Without the marker,
                // every rebind of a reused view would stack another watcher on the same EditText.
                if (voucherText != null && voucherText.getTag(R.id.layoutVoucher) == null) {
                    voucherText.addTextChangedListener(FormTextWatcher(holder1, 2, this))
                    voucherText.setTag(R.id.layoutVoucher, true)
                }

                // The hint is numbered from 1. Example: i = 0 gives "Kode Voucher 1".
                layoutVoucher.setHint("Kode Voucher " + (i + 1))
                // The stored serial number is written back, or the field is cleared, after the
                // watcher is in place. A TextWatcher is also told of these changes.
                if ((vouchers[i].serial_number != null) && (vouchers[i].serial_number?.isNotEmpty() == true)) {
                    layoutVoucher.getEditText()?.setText(vouchers[i].serial_number)
                } else {
                    layoutVoucher.getEditText()?.getText()?.clear()
                }
                // The two VoucherActionClickListener constructors differ only in argument order,
                // (this, i) and (i, this). They build the add and delete handlers.
                addIcon.setOnClickListener(VoucherActionClickListener(this, i))
                deleteIcon.setOnClickListener(VoucherActionClickListener(i, this))
            }

            // Nominal rows turn each string into a formatted amount and click with action 5.
            12 -> {
                val holder1 = holder as SimpleViewHolder
                val txtNominalOption = holder1.itemView.findViewById<NominalOptionView>(
                    R.id.txtNominalOption
                )
                val nominal = (data as Array<CharSequence>?)
                if (nominal != null) {
                    // Each entry is parsed with toLong before formatting. Example: "10000" becomes
                    // formatNominal(10000, false). Text that is not a whole number throws
                    // NumberFormatException.
                    txtNominalOption.text = (NumberFormatter.formatNominal(
                        nominal[position].toString()
                            .toLong(), false))

                    holder1.itemView.setOnClickListener(
                        PositionClickListener(
                            this,
                            position,
                            5
                        )
                    )
                }
            }

            //Operators
            13 -> {
                // Operator rows use the operator layout: an icon from "img/icon/operator/" under
                // the base URL, the product name, the protect text, and action 6 on click.
                val holder1 = holder as SimpleViewHolder
                val itemView = holder1.itemView
                val tv1 = itemView.findViewById<TextView>(
                    2131362861
                )
                val tv2 = itemView.findViewById<TextView>(
                    2131362847
                )
                val iv = itemView.findViewById<ImageView?>(
                    2131362327
                )
                val data1 = (data as ArrayList<Operator>)
                if (iv != null) {
                    Glide.with(iv.context)
                        .load(AppConfig.baseUrl(itemView.context) + "img/icon/operator/" + data1[position].icon)
                        .placeholder(R.drawable.bg_button_not_active)
                        .diskCacheStrategy(defaultStrategy)
                        .into(iv)
                }
                tv1.text = data1[position].product_name
                tv2.text = data1[position].protect
                itemView.setOnClickListener(
                    PositionClickListener(
                        this,
                        position,
                        6
                    )
                )
                // On the last operator row, line_vertical is hidden.
                if (position == data1.size - 1) {
                    itemView.findViewById<ImageView>(
                        R.id.line_vertical
                    ).visibility = View.GONE
                }
            }
            // Types 10 and 14 share this branch and split on dataType. Type 10 reads rows from the
            // differ, while type 14 reads data.
            10, 14 -> {
                // Home info, postpaid bills
                val holder1 = holder as SimpleViewHolder
                val itemView = holder1.itemView

                if (dataType == 10) {
                    val txtTitle = itemView.findViewById<TextView>(
                        R.id.txtTitle
                    )
                    val txtInfoDate = itemView.findViewById<TextView>(
                        R.id.txtInfoDate
                    )
                    val infoImg = itemView.findViewById<ImageView?>(
                        R.id.imgInfo
                    )
                    // Info rows come from the differ's currentList and not from data, and each one
                    // is cast to Info.
                    val infos = onClick as ListDiffer
                    if (infoImg != null) {
                        Glide.with(infoImg.context)
                            .load(AppConfig.baseUrl(itemView.context) + "img/banner/" + (infos.currentList[position] as Info).image)
                            .placeholder(R.drawable.ic_default_small_rectangle)
                            .diskCacheStrategy(CacheStrategy.BANNER)
                            .into(infoImg)
                    }
                    txtTitle.text = (infos.currentList[position] as Info).title
                    val content = (infos.currentList[position] as Info).content
                    // The created_at date is shown only when the content is non-blank. The check
                    // looks at content, not at the date itself.
                    if (content != null && !content.isBlank()) {
                        txtInfoDate.text = (infos.currentList[position] as Info).created_at
                        txtInfoDate.visibility = View.VISIBLE
                    } else {
                        txtInfoDate.visibility = View.GONE
                    }

                    // The listener keeps the bind-time position and reports action 4.
                    itemView.setOnClickListener(
                        PositionClickListener(
                            this,
                            position,
                            4
                        )
                    )
                } else {
                    val tv1 = itemView.findViewById<TextView>(
                        2131362861
                    )
                    val tv2 = itemView.findViewById<TextView>(
                        2131362847
                    )
                    val iv = itemView.findViewById<ImageView?>(
                        2131362327
                    )
                    // Loading a null model makes Glide clear whatever image the reused view held.
                    if (iv != null) {
                        Glide.with(iv.context)
                            .load(null as String?)
                            .diskCacheStrategy(defaultStrategy)
                            .into(iv)
                    }

                    val data1 = (data as ArrayList<Pascabayar>)
                    tv1.text = data1[position].product_name
                    tv2.text = data1[position].description
                    // Postpaid rows click with action 7, and on the last row line_vertical is
                    // hidden.
                    itemView.setOnClickListener(
                        PositionClickListener(
                            this,
                            position,
                            7
                        )
                    )
                    if (position == data1.size - 1) {
                        itemView.findViewById<ImageView>(
                            R.id.line_vertical
                        ).visibility = View.GONE
                    }
                }
            }

            // Bank rows show a logo, a name and a description, and click with action 0. Nothing is
            // bound when the list is null.
            2 -> {
                val holder1 = holder as SimpleViewHolder
                val itemView = holder1.itemView
                val tv1 = itemView.findViewById<TextView>(
                    2131362840
                )
                val tv2 = itemView.findViewById<TextView>(
                    2131362847
                )
                val bank = data as List<Bank>?

                if (bank != null) {
                    val iv = itemView.findViewById<ImageView?>(
                        2131362323
                    )
                    if (iv != null) {
                        Glide.with(iv.context)
                            .load(if ((bank[position].vendor_payment?.lowercase() == "internal")) AppConfig.baseUrl(itemView.context) + "img/payment/" + bank[position].logo else bank[position].logo)
                            .placeholder(R.drawable.bg_button_not_active)
                            .diskCacheStrategy(CacheStrategy.PAYMENT)
                            .into(iv)
                    }

                    tv1.text = bank[position].payment_name
                    tv2.text = bank[position].payment_description
                    val paymentDescription = bank[position].payment_description
                    // A null or blank description hides the second text.
                    if (paymentDescription == null || paymentDescription.isBlank()) {
                        tv2.visibility = View.GONE
                    }
                    itemView.setOnClickListener(
                        PositionClickListener(
                            this,
                            position,
                            0
                        )
                    )
                    if (position == bank.size - 1) {
                        holder1.itemView.findViewById<ImageView>(
                            R.id.line_vertical
                        ).visibility = View.GONE
                    }
                }
            }

            // Product rows show a title, price, optional description and optional zona and syarat
            // cards, and click with action 12.
            15 -> {
                val holder1 = holder as SimpleViewHolder
                val data1 = data as ArrayList<Product>
                val item = data1[position]
                val itemView = holder1.itemView
                val TV_TITLE = itemView.findViewById<TextView>(
                    R.id.TV_TITLE
                )
                val TV_DESCRIPTION = itemView.findViewById<TextView>(
                    R.id.TV_DESCRIPTION
                )
                val TV_PRICE = itemView.findViewById<TextView>(
                    R.id.TV_PRICE
                )
                val menu = itemView.findViewById<LinearLayout>(
                    R.id.menu
                )
                val zona_layout = itemView.findViewById<CardView>(
                    R.id.zona_layout
                )
                val syarat_ketentuan_layout = itemView.findViewById<CardView>(
                    R.id.syarat_ketentuan_layout
                )
                // The description, the menu and both cards start hidden, then reappear only when
                // the item has the matching text. This way a reused view keeps nothing from an
                // earlier product.
                TV_DESCRIPTION.visibility = View.GONE
                menu.visibility = View.GONE
                zona_layout.visibility = View.GONE
                syarat_ketentuan_layout.visibility = View.GONE
                TV_TITLE.text = item.product_name
                // The price is grouped with the default locale's separator. Example: 25000 gives
                // "Rp 25,000" in an English locale.
                var price =
                    "Rp " + String.format("%,d", item.price.toLong())
                TV_PRICE.setTextColor(
                    NumberFormatter.resolveColor(itemView.context, R.color.color_primary)
                )
                // Only the exact string "ACTIVE" keeps the price and switches to the secondary-alt
                // colour. Any other status shows "Gangguan" in the primary colour.
                if (item.status == "ACTIVE") {
                    TV_PRICE.setTextColor(
                        NumberFormatter.resolveColor(itemView.context, R.color.color_secondary_alt)
                    )
                } else {
                    price = "Gangguan"
                }
                if (item.description != null && item.description!!.isNotEmpty()) {
                    TV_DESCRIPTION.visibility = View.VISIBLE
                    TV_DESCRIPTION.text = item.description
                }
                TV_PRICE.text = price
                val zona = item.zona
                // The menu is shown when either the zona or the syarat text is non-blank. Each
                // card appears only for its own field.
                if (zona != null && !zona.isBlank()) {
                    menu.visibility = View.VISIBLE
                    zona_layout.visibility = View.VISIBLE
                }
                val syarat = item.syarat
                if (syarat != null && !syarat.isBlank()) {
                    menu.visibility = View.VISIBLE
                    syarat_ketentuan_layout.visibility = View.VISIBLE
                }
                // This listener takes the item first and the adapter last, the reverse of the
                // other ActionClickListener calls.
                holder1.itemView.setOnClickListener(
                    ActionClickListener(
                        item,
                        12,
                        this
                    )
                )
            }

            16 -> {
                // The button reads "Verifikasi via " plus the method's name, and reports action 8
                // with the position.
                val btn = (holder as SimpleViewHolder).itemView.findViewById<MaterialButton>(2131362886)
                btn.text = "Verifikasi via " + (data as ArrayList<VerifyMethod>)[position].name
                btn.setOnClickListener(PositionClickListener(this, position, 8))
            }

            // Second transfer layout: the name is always set, while the image, colour, hidden card
            // and listener are applied only to active items.
            17 -> {
                val holder1 = holder as SimpleViewHolder
                val itemView = holder1.itemView

                val tv = itemView.findViewById<TextView>(
                    R.id.transfer_name
                )
                val dataTransfers = data as ArrayList<Transfer>
                tv.text = dataTransfers[position].name

                if (dataTransfers[position].active) {
                    val img = itemView.findViewById<ImageView?>(R.id.transfer_image)
                    if (img != null) {
                        img.setImageResource(dataTransfers[position].image)
                    }
                    tv.setTextColor(
                        NumberFormatter.resolveColor(itemView.context, R.color.color_primary_alt)
                    )

                    // cardView is looked up as nullable and hidden only on active rows. The
                    // listener reports action 9.
                    itemView.findViewById<CardView?>(R.id.cardView)?.visibility = View.GONE
                    itemView.setOnClickListener(PositionClickListener(this, position, 9))
                }

                // On the last transfer row, line_vertical is hidden.
                if (position == dataTransfers.size - 1) {
                    itemView.findViewById<ImageView>(
                        R.id.line_vertical
                    ).visibility = View.GONE
                }
            }
            9 -> {
                val holder1 = (holder as SimpleViewHolder)
                // Each group comes from the differ and gets a new inner type-4 adapter over its
                // product list. The group goes into FragmentActionLambda together with this
                // adapter, with action 11.
                val group = (onClick as ListDiffer).currentList[position] as HomeProductGroup
                holder1.itemView.findViewById<TextView>(
                    2131362116
                ).text = group.category
                holder1.itemView.findViewById<RecyclerView>(
                    R.id.rvMenuList
                ).adapter = MultiTypeAdapter(group.list, FragmentActionLambda(this, 11, group))
            }

            else -> {
                // Bluetooth printer
                val printerHolder = holder as PrinterViewHolder
                // Printer rows are read from the differ's currentList as PrinterItem.
                val item = (onClick as ListDiffer).currentList[position] as PrinterItem
                val binding = printerHolder.binding
                val device = item.device
                val name = item.name
                // When the item has no name, the device's toString is shown, which for
                // BluetoothDevice is its hardware address.
                binding.nameText.text = name ?: device.toString()
                binding.addressText.text = item.address
                // Only dual-mode devices get this icon set here. Other rows keep the icon their
                // view already had.
                if (device.type == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    binding.iconImage.setImageResource(2131230906)
                }
                // The click goes to the whole item layout with action 15, the holder and the item.
                binding.itemLayout.setOnClickListener(ActionClickListener(printerHolder, 15, item))
            }
        }
    }
}
