/*
 * Base support-library fragment that plugs into TaskManager as an IUIController. It registers on
 * attach and unregisters on detach, queues tasks tagged with its identification, and shows a toast
 * for failed results in refreshUI. It also owns at most one progress dialog at a time. It provides
 * helpers that replace, add, hide or show child fragments, with optional slide animations and
 * back-stack entries, and commits them allowing state loss.
 */
package com.hs.yjseller.base;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.hs.yjseller.R;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.model.UserInfo;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.task.IUIController;
import com.hs.yjseller.task.TaskManager;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;

/**
 * Fragment基类
 */
@EFragment
public class BaseFragment extends Fragment implements IUIController {
    /**
     * These three fields are read once, when the fragment is constructed; user keeps whatever
     * object globalHolder held at that moment.
     */
    @Deprecated
    protected VkerApplication application = VkerApplication.getApplication();
    @Deprecated
    protected GlobalHolder globalHolder = GlobalHolder.getHolder();
    @Deprecated
    protected UserInfo user = globalHolder.getUser();

    protected Dialog progressDialog;

    /**
     * Public page counter that starts at 1; this class never changes it.
     */
    public int pageNum = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration happens here, so tasks queued before attach cannot find this fragment when
        // their results come back.
        TaskManager.getInstance().registerUIController(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The dialog is closed before unregistering so it does not outlive the fragment's window.
        dismissProgressDialog();
        TaskManager.getInstance().unRegisterUIController(this);
    }

    @Override
    @AfterViews
    public void initUI() {

    }

    @Override
    public void refreshUI(int taskId, MSG result) {
        if (!result.getIsSuccess()) {
            if (!Util.isEmpty(result.getMsg())) {
                // The condition reduces to "flag is null or true": a toast is suppressed only when
                // the result explicitly sets the flag to false. Successful results and failures
                // with an empty message never show a toast.
                if (result.getIsCallSuperRefreshUI() == null || (result.getIsCallSuperRefreshUI() != null && result.getIsCallSuperRefreshUI())) {
                    ToastUtil.showCenterForServer(getActivity(), result);
                }
            }
        }
    }

    @Override
    public String getIdentification() {
        // Combines the class with the instance's toString. This string is the key that
        // MessageDispatchHandler uses to route results back to this fragment.
        return String.valueOf(getClass()) + BaseFragment.this.toString();
    }

    /**
     * A null task is ignored. The task's context is the hosting activity, which is null if this
     * runs while the fragment is detached.
     */
    protected void execuTask(ITask task) {
        if (task != null) {
            task.setContext(getActivity());
            task.setmIdentification(getIdentification());
            TaskManager.getInstance().addTask(task);
        }
    }

    public void showProgressDialog(String message) {
        // Dismisses any open dialog first, so repeated calls never stack dialogs. A null result
        // from D.getProgressDialog leaves the field null and shows nothing.
        this.dismissProgressDialog();
        progressDialog = D.getProgressDialog(getActivity(), message);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void showProgressDialog() {
        this.showProgressDialog("处理中...");
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void replaceFragment(int containerViewId, Fragment fragment,
                                boolean isHaveAnimation, boolean isAddToBackStack) {
        // Uses the child fragment manager, so the container id must belong to this fragment's own
        // view hierarchy.
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        if (isHaveAnimation) {
            // The same enter and exit animations are passed for the pop direction as well, so
            // going back plays the same slide.
            transaction.setCustomAnimations(
                    R.anim.activity_translate_in,
                    R.anim.activity_translate_out,
                    R.anim.activity_translate_in,
                    R.anim.activity_translate_out);
        }
        transaction.replace(containerViewId, fragment);
        if (isAddToBackStack) {
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but such a transaction
        // can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * fragment add
     */
    protected void addFragment(int containerViewId, Fragment fragment,
                               boolean isHaveAnimation, boolean isAddToBackStack,
                               /**入参是先隐藏掉的Fragment*/Fragment... hiddenFragments) {
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        if (isHaveAnimation) {
            transaction.setCustomAnimations(
                    R.anim.activity_translate_in,
                    R.anim.activity_translate_out,
                    R.anim.activity_translate_in,
                    R.anim.activity_translate_out);
        }

        // Null entries are skipped, but unlike showHideFragment these hides do not check
        // isAdded().
        if (hiddenFragments != null) {
            for (Fragment showhiddenFragment : hiddenFragments) {
                if (showhiddenFragment != null) {
                    transaction.hide(showhiddenFragment);
                }
            }
        }

        transaction.add(containerViewId, fragment);
        if (isAddToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 先隐藏要隐藏的Fragment，再显示要显示的Fragment
     *
     * @param showFragment   显示的Fragment
     * @param hiddenFragments 要先隐藏的Fragment
     */
    protected void showHideFragment(Fragment showFragment,
                                    boolean isHaveAnimation, boolean isAddToBackStack,
                                    /**入参是先隐藏掉的Fragment*/Fragment... hiddenFragments) {
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        if (isHaveAnimation) {
            transaction.setCustomAnimations(
                    R.anim.activity_translate_in,
                    R.anim.activity_translate_out,
                    R.anim.activity_translate_in,
                    R.anim.activity_translate_out);
        }

        if (hiddenFragments != null) {
            for (Fragment showhiddenFragment : hiddenFragments) {
                if (showhiddenFragment != null) {
                    // Only fragments already added to a manager are hidden; any others are
                    // skipped.
                    if (showhiddenFragment.isAdded()) transaction.hide(showhiddenFragment);
                }
            }
        }

        // A null showFragment still commits a transaction that only hides, and adds a back-stack
        // entry if one was requested.
        if (showFragment != null)
            transaction.show(showFragment);
        if (isAddToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }



}
