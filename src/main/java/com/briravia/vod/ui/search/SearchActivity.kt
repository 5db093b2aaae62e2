/*
 * Runs a TV search screen where an on-screen keyboard builds a keyword and matching videos fill a
 * paged grid; clicking a video opens its detail screen. Each typed key updates the keyword, resets
 * paging to 1 and restarts a three-second timer on a main-thread Handler, so the search runs only
 * after typing pauses. The unfiltered load and keyword searches call the same endpoint with
 * pageSize 20. Both put their subscriptions into one CompositeDisposable and refill the shared
 * videoList that the adapter and click handler index into. The keyboard saves its selected key
 * when it loses focus and restores it when focus returns, while a focus border marks the grid
 * item.
 */
package com.briravia.vod.ui.search

import android.annotation.SuppressLint
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.briravia.vod.DetailLauncher
import com.briravia.vod.R
import com.briravia.vod.anim.FocusBorderHelper
import com.briravia.vod.base.BaseActivity
import com.briravia.vod.db.table.VideoBean
import com.briravia.vod.http.HttpResList
import com.briravia.vod.http.HttpResultFunc
import com.briravia.vod.http.HttpUtils
import com.briravia.vod.http.api.MainApi
import com.briravia.vod.http.bean.Cate
import com.briravia.vod.ui.cate.CateVideoAdapter
import com.open.androidtvwidget.keyboard.c_2
import com.open.androidtvwidget.keyboard.d_2
import com.owen.focus.b_2
import com.owen.tvrecyclerview.widget.SimpleOnItemListener
import com.owen.tvrecyclerview.widget.TvRecyclerView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivity() {

    // Assigned in initVideoList, which onCreate runs before loadFirstPage, so a response never
    // meets an uninitialised adapter.
    private lateinit var mVideoAdapter: CateVideoAdapter
    private var selectedKey: c_2? = null
    private var focusManager: b_2? = null

    private val mainApi: MainApi = HttpUtils.getInstance().retrofit.create(MainApi::class.java)
    // Holds every loaded page in order, so a grid position is also an index here; it is cleared
    // only when a first page arrives.
    private val videoList: MutableList<VideoBean> = ArrayList()
    // One-based page of the current keyword: load-more raises it, each new keyword resets it to 1,
    // and a failed request steps it back.
    private var page = 1
    private val pageSize = 20

    private var keyword = ""
    private val requests = CompositeDisposable()
    private val searchMessageId = 1
    private val searchDelayMillis = 3000L

    @SuppressLint("HandlerLeak")
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        // The message carries no data; the search reads keyword and page as they stand when the
        // delay ends, so it always uses the latest typed text.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                searchMessageId -> requestSearch(keyword, page)
            }
        }
    }

    private fun initVideoList() {
        mVideoAdapter = CateVideoAdapter(this)

        rv_video.adapter = mVideoAdapter

        rv_video.setSpacingWithMargins(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f))

        setupRecyclerView(rv_video)

        rv_video.setOnItemListener(object : SimpleOnItemListener() {

            override fun onItemSelected(
                parent: TvRecyclerView?,
                itemView: View?,
                position: Int
            ) {
                focusManager?.a(itemView!!, b_2.d_2.a(1.1f, 1.1f, 0F))
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                // Relies on videoList and the adapter holding the same items in the same order,
                // since both are set from this list.
                DetailLauncher.openDetail(videoList[position])
            }
        })

        // When the grid loses focus to the keyboard, the border is left alone here because the
        // keyboard's own focus listener hides it.
        rv_video.setOnFocusChangeListener { _, gainFocus ->
            if (skb_container.hasFocus() && !gainFocus) {
                return@setOnFocusChangeListener
            }
            focusManager?.setVisible(gainFocus)
        }

        rv_video.setOnLoadMoreListener(object : TvRecyclerView.OnLoadMoreListener {
            override fun onLoadMore() {
                // Asks for the next page of the same keyword. With 45 results, pages 1 to 3 give
                // 20, 40 and 45 items, and then the grid reports no more.
                ++page
                requestSearch(keyword, page)
            }
        })
    }

    // The results show as a grid of posters, four to a row.
    private fun setupRecyclerView(recyclerView: TvRecyclerView) {
        recyclerView.layoutManager = GridLayoutManager(this, 4)
    }

    private fun initSoftKeyboard() {

        BarUtils.setStatusBarVisibility(this, false)

        focusManager = FocusBorderHelper.instance.createFocusBorder(this)

        skb_container.setSkbLayout(R.xml.skb_letter_lower)
        skb_container.isFocusable = true
        skb_container.isFocusableInTouchMode = true

        configureSoftKeyboard()


        skb_container.setSelectSofkKeyFront(false)

        skb_container.setOnSoftKeyBoardListener(object : d_2 {
            override fun c(key: c_2) {
                // Only the shown text is shortened here; keyword and page stay unchanged and no
                // search is scheduled.
                tv_input.text = tv_input.text.toString().dropLast(1)
            }

            override fun b(key: c_2) {
                finish()
            }

            override fun a(softKey: c_2) {
                val layoutId = skb_container.skbLayoutId
                // While the number layout is active, key presses stop here and leave both the text
                // and the search untouched.
                if (layoutId == R.xml.skb_setlet_number) {
                    return
                }

                when (softKey.d()) {
                    KeyEvent.KEYCODE_DEL -> {
                        val text = tv_input.text.toString()
                        // Deleting from empty input shows a toast and reloads the unfiltered first
                        // page instead of scheduling a search.
                        if (TextUtils.isEmpty(text)) {
                            Toast.makeText(applicationContext, "文本已空", Toast.LENGTH_LONG).show()
                            loadFirstPage()
                            return
                        }
                        tv_input.text = text.substring(0, text.length - 1)
                        keyword = tv_input.text.toString()
                        page = 1
                        scheduleSearch()
                    }
                    KeyEvent.KEYCODE_ENTER -> {
                        Toast.makeText(applicationContext, "回车", Toast.LENGTH_LONG).show()
                    }
                    KeyEvent.KEYCODE_BACK -> finish()
                    250 -> {
                        tv_input.text = ""
                        // Clearing the input goes straight back to the unfiltered first page, with
                        // no delay; the keyword and paging restart and no typed search is left
                        // queued.
                        keyword = ""
                        page = 1
                        delayHandler.removeMessages(searchMessageId)
                        loadFirstPage()
                    }
                    else -> {
                        // Appends the key's value, then a new search is scheduled from page 1, so
                        // the first page returned replaces the grid.
                        tv_input.text = tv_input.text.toString() + softKey.f()
                        keyword = tv_input.text.toString()
                        page = 1
                        scheduleSearch()
                    }
                }
            }
        })

        // On gaining focus, the remembered key is passed back to the keyboard, or position 0,0
        // when none is saved. On losing focus, the current key is saved and null is passed.
        skb_container.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                focusManager?.setVisible(false)
                if (selectKey != null) {
                    skb_container.a(selectKey)
                } else {
                    skb_container.a(0, 0)
                }
            } else {
                focusManager?.setVisible(true)
                selectKey = skb_container.selectKey
                skb_container.a(null)
            }
        }
    }


    // Loads the unfiltered list, with an empty keyword and page 1, and replaces whatever the grid
    // showed.
    private fun loadFirstPage() {
        mainApi.searchVideo(
            "Home.VideoListNew", Cate.ROOT.ordinal.toString(), "", 1, pageSize
        )
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResList<List<VideoBean>>> {
                override fun onError(e: Throwable) {
                    LogUtils.e(e.toString())
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    requests.add(d)
                }

                override fun onNext(t: HttpResList<List<VideoBean>>) {
                    LogUtils.i("获取搜索数据成功")

                    // Both the list and the adapter are emptied first, so results from an earlier
                    // keyword do not stay under the new ones.
                    videoList.clear()
                    mVideoAdapter.clearData()

                    videoList.addAll(t.list)
                    mVideoAdapter.setData(videoList)
                    mVideoAdapter.notifyDataSetChanged()

                    // Paging stops once the loaded total reaches the count the server reports.
                    // With a count of 12, one page of 12 ends paging at once.
                    if (videoList.size >= t.count) {
                        LogUtils.d("没有更多数据")
                        rv_video.finishLoadMoreWithNoMore()
                        rv_video.setHasMoreData(false)
                    } else {
                        LogUtils.d("加载更多完成")
                        rv_video.finishLoadMore()
                        rv_video.setHasMoreData(true)
                    }

                    tv_count.text = "共" + t.count + "部"
                }

            })
    }

    // Restarts the delay so the search only runs once typing has paused
    private fun scheduleSearch() {
        // Each keystroke cancels the pending search. Typing "a" then "b" within three seconds
        // gives one search for "ab", three seconds after "b".
        if (delayHandler.hasMessages(searchMessageId)) {
            delayHandler.removeMessages(searchMessageId)
        }
        delayHandler.sendEmptyMessageDelayed(searchMessageId, searchDelayMillis)
    }

    private fun configureSoftKeyboard() {
        selectKey = null

        skb_container.setMoveSoftKey(true)

        // The dimensions are cut to whole pixels before becoming floats. The w_42 value pads left
        // and right, and the h_34 value pads top and bottom.
        val rectF = RectF(
            resources.getDimension(R.dimen.w_42).toInt().toFloat(),
            resources.getDimension(R.dimen.h_34).toInt().toFloat(),
            resources.getDimension(R.dimen.w_42).toInt().toFloat(),
            resources.getDimension(R.dimen.h_34).toInt().toFloat()
        )
        skb_container.setSoftKeySelectPadding(rectF)

        skb_container.setMoveDuration(200)

        skb_container.setSelectSofkKeyFront(false)
    }

    // The keyboard setup creates the focus border that the grid listeners use. The grid and
    // adapter must exist before loadFirstPage delivers data.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        initSoftKeyboard()
        initVideoList()
        loadFirstPage()
    }

    override fun onDestroy() {
        // The queued search is dropped and in-flight requests are disposed, so no callback touches
        // views after the activity is destroyed.
        delayHandler.removeMessages(searchMessageId)
        requests.dispose()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Back and Escape close the screen, but the key is still passed on to the keyboard below.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            finish()
        }
        // Keys the keyboard container reports as handled are consumed; others go to the default
        // activity handling.
        return if (skb_container.a(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (skb_container.b(keyCode, event)) {
            true
        } else super.onKeyUp(keyCode, event)
    }

    // Backed by selectedKey. Null means no key is remembered.
    var selectKey: c_2?
        get() = selectedKey
        set(selectKey) {
            selectedKey = selectKey
        }

    private fun requestSearch(searchKey: String, pageNo: Int) {
        mainApi.searchVideo(
            "Home.VideoListNew", Cate.ROOT.ordinal.toString(), searchKey, pageNo, pageSize
        )
            .map(HttpResultFunc())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HttpResList<List<VideoBean>>> {
                override fun onError(e: Throwable) {
                    LogUtils.e(e.toString())
                    // The page that failed is asked for again by the next load-more.
                    if (page == pageNo) page = pageNo - 1
                    rv_video.finishLoadMore()
                }

                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    requests.add(d)
                }

                override fun onNext(t: HttpResList<List<VideoBean>>) {
                    LogUtils.i("获取搜索数据成功: page=$pageNo")

                    // Only page 1 clears the list, so later pages are appended under earlier
                    // results of the same keyword.
                    if (pageNo == 1) {
                        videoList.clear()
                    }
                    videoList.addAll(t.list)
                    LogUtils.d("t.list.size=" + t.list.size + ", mVideoList size=" + videoList.size)

                    mVideoAdapter.setData(videoList)
                    mVideoAdapter.notifyDataSetChanged()

                    // The same end-of-data test as the first load: the total of loaded items is
                    // compared with t.count after each page.
                    if (videoList.size >= t.count) {
                        LogUtils.d("没有更多数据")
                        rv_video.finishLoadMoreWithNoMore()
                        rv_video.setHasMoreData(false)
                    } else {
                        LogUtils.d("加载更多完成")
                        rv_video.finishLoadMore()
                        rv_video.setHasMoreData(true)
                    }

                    tv_count.text = "共" + t.count + "部"
                }

            })
    }

}
