package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import in.quadanex.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Root fragment hosts child fragments in rootLayout and keeps
 * a back stack of them.
 */
public final class RootFragment extends BaseFragment {

  public final void showFragment(Fragment fragment) {
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    // The fragment is added rather than replaced, so the one below stays in place; its class name
    // is the tag.
    transaction.add(R.id.rootLayout, fragment, fragment.getClass().getName());
    Intrinsics.checkExpressionValueIsNotNull(transaction, "childFragmentManager.beg\u2026 fragment.javaClass.name)");
    // Read before commit, so this still returns the fragment about to be covered.
    Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.rootLayout);
    // The back stack entry is named after the fragment being covered.
    Class<?> currentClass;
    // With no current fragment or class, the entry is named "ROOT".
    String str = (currentFragment == null || (currentClass = currentFragment.getClass()) == null) ? "ROOT" : currentClass.getName();
    Intrinsics.checkExpressionValueIsNotNull(str, "currentFragmentId?.javaClass?.name ?: \"ROOT\"");
    // The covered fragment is paused, and resumed again when this entry is popped, so it sets its
    // title again on return.
    if (currentFragment != null) {
      transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
    }
    transaction.addToBackStack(str);
    // Commit is asynchronous; calling it after the state is saved throws IllegalStateException.
    transaction.commit();
    ActionBar it = getBaseActivity().getSupportActionBar();
    if (it != null) {
      // The stack now holds at least one entry, so the up arrow is shown.
      it.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_root, container, false);
    return view;
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Fragment fragment = new SettingsFragment();
    FragmentManager fragmentManager = this.getChildFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
    int i = 0;

    // The count is read once; each pop is queued, so every existing entry is removed.
    for (int count = fragmentManager.getBackStackEntryCount(); i < count; ++i) {
      this.getChildFragmentManager().popBackStack();
    }

    // Settings is the base screen and is kept off the back stack, so it cannot be popped. A
    // recreated view finds the earlier one still in the child manager and adds no other.
    if (fragmentManager.findFragmentById(R.id.rootLayout) == null) {
      FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
      transaction.add(R.id.rootLayout, fragment, (String) null);
      transaction.disallowAddToBackStack();
      transaction.commit();
    }
    ActionBar it = this.getBaseActivity().getSupportActionBar();
    if (it != null) {
      it.setDisplayHomeAsUpEnabled(false);
    }
  }

  @Override
  public void clearViewCache() {
  }

  public final boolean isRootStackEmpty() {
    FragmentManager fragmentManager = this.getChildFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
    // True when only the base screen is showing, with no pushed fragments.
    return fragmentManager.getBackStackEntryCount() < 1;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The arrow is hidden so screens outside this fragment do not inherit it.
    ActionBar it = this.getBaseActivity().getSupportActionBar();
    if (it != null) {
      it.setDisplayHomeAsUpEnabled(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    ActionBar it = this.getBaseActivity().getSupportActionBar();
    if (it != null) {
      // The arrow is shown only while pushed fragments remain on the stack.
      it.setDisplayHomeAsUpEnabled(!this.isRootStackEmpty());
    }
  }
}
