/*
 * Base for the app's activities. onCreate runs a fixed sequence that subclasses fill in through
 * abstract hooks: launcher-duplicate check, layout, initView, optional immersion bar,
 * initListener, initData, then AppManager registration. Each lifecycle callback also pushes its
 * ActivityEvent into a BehaviorSubject, which backs the RxLifecycle provider methods so Rx streams
 * can be cut off at a chosen event.
 */
package com.midanex.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.gyf.immersionbar.ImmersionBar
import com.midanex.R
import com.midanex.utils.AppManager
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseActivity : FragmentActivity(), View.OnClickListener, LifecycleProvider<ActivityEvent> {
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so bindToLifecycle can work
     * out the matching end event even when subscribing late.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()
    /**
     * Only assigned in initImmersionBar, so if a subclass makes isImmersionBarEnabled return
     * false, reading this throws UninitializedPropertyAccessException.
     */
    protected lateinit var mImmersionBar: ImmersionBar

    override fun lifecycle(): Observable<ActivityEvent> {
        return lifecycleSubject.hide()
    }

    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // The stream ends at the event paired with the latest one: subscribing after RESUME ends
        // at PAUSE, after START at STOP, and after CREATE at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        taskRoot()
        // The layout is set before initView and initListener so that their findViewById calls can
        // find views.
        setContentView(getContentView())
        initView()
        if(isImmersionBarEnabled()){
            initImmersionBar();
        }
        initListener()
        initData()
        AppManager.getInstance().addActivity(this)
    }
    private fun taskRoot(){
        // When the launcher icon is tapped while the task is already running, this extra instance
        // is finished, but onCreate still carries on through its remaining steps.
        if(!isTaskRoot){
            if(intent.hasCategory(Intent.CATEGORY_LAUNCHER)){
                if(Intent.ACTION_MAIN == intent.action){
                    finish();
                }
            }
        }
    }
    protected open fun initImmersionBar(){
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.statusBarColor(R.color.color_f8f8f8)
        mImmersionBar.keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
        mImmersionBar.init()
    }
    protected open fun isImmersionBarEnabled():Boolean{
        return true;
    }

    protected abstract fun initData()

    protected abstract fun initView()

    protected abstract fun initListener()

    protected abstract fun getContentView(): Int

    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
        AppManager.getInstance().finishActivity(this);
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onPause() {
        super.onPause()
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
    }

    override fun moveTaskToBack(nonRoot: Boolean): Boolean {
        // Passes true whatever nonRoot is, so the whole task goes to the back even when this is
        // called from a non-root activity.
        return super.moveTaskToBack(true)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }
}
