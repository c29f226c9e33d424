/*
 * Lists customers in a paged, pull-to-refresh list and can hand a chosen customer back to an
 * activity that started it for a result. The presenter fills the list through showCustomers. It
 * either replaces everything on a reload or appends a page requested by the scroll listener. The
 * customers list is shared with the adapter, so it is changed in place and the adapter is
 * notified. A successful result for request code 555 sets a flag that makes onResume reload the
 * list.
 */
package international.gg.lottozambia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import international.gg.lottozambia.adapter.CustomerAdapter;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.CustomersResponse;
import international.gg.lottozambia.mvp.view.CustomersView;
import international.gg.lottozambia.mvp.presenter.CustomersPresenter;
import international.gg.world.R;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class CustomersActivity extends BaseActivity implements CustomersView
{
	@BindView(R.id.list)
	RecyclerView recyclerView;

	@BindView(R.id.cover)
	View cover;

	@BindView(R.id.swipe)
	SwipeRefreshLayout swipe;

	@Inject
	CustomersPresenter customersPresenter;

	/**
	 * Same instance handed to the adapter; it is cleared and refilled, never reassigned, so the
	 * adapter keeps seeing the current data.
	 */
	private ArrayList<Customer> customers;
	/**
	 * Set by onActivityResult and consumed by onResume, which Android calls after delivering the
	 * result.
	 */
	private boolean reloadOnResume = false;
	private LinearLayoutManager layoutManager;
	private CustomerAdapter adapter;
	private Unbinder unbinder;

	public CustomersActivity()
	{
		customers = new ArrayList<>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customers_drawer);

		unbinder = ButterKnife.bind(this);

		App.getComponent().inject(this);

		drawerOpener.setVisibility(View.GONE);

		swipe.setRefreshing(true);
		// Pull-to-refresh requests a full reload, the same call made on first start.
		swipe.setOnRefreshListener(() -> customersPresenter.loadCustomers(true));

		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

		adapter = new CustomerAdapter(customers, this);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(createPagingScrollListener());

		// Attached here because loadCustomers is called before onStart runs.
		customersPresenter.attachView(this);
		customersPresenter.loadCustomers(true);
		super.setupToolbarAndLogo();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		if (reloadOnResume)
		{
			customersPresenter.attachView(this);
			customersPresenter.loadCustomers(true);

			reloadOnResume = false;
		}
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		customersPresenter.attachView(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		customersPresenter.detachView(this);
	}

	// Requests the next page once the user has scrolled to the last item
	private RecyclerView.OnScrollListener createPagingScrollListener()
	{
		return new RecyclerView.OnScrollListener() 
		{
			// Set only when the user starts dragging and cleared once a page is requested, so one
			// drag asks for at most one page.
			private boolean loadingMore = false;

			private int firstVisiblePosition, 
						visibleItemCount,
						totalItemCount;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{
				super.onScrollStateChanged(recyclerView, newState);

				if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
					loadingMore = true;
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);

				firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
				totalItemCount = layoutManager.getItemCount();
				visibleItemCount = layoutManager.getChildCount();

				// The last item is visible when the first visible position plus the visible count
				// equals the total; with 15, 5 and 20 the sum 20 triggers loadNextPage.
				if (loadingMore && (firstVisiblePosition + visibleItemCount) == totalItemCount)
				{
					loadingMore = false;
					customersPresenter.loadNextPage();
				}
			}
		};
	}

	public void returnSelectedCustomer(Customer customer)
	{
		// A null calling activity means this list was not opened for a result, so the selection is
		// ignored.
		if (getCallingActivity() == null)
			return;

		Intent intent = new Intent();
		intent.putExtra("param_customer", customer);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		Timber.d("onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");

		if (requestCode == 555 && resultCode == Activity.RESULT_OK)
			reloadOnResume = true;
	}

	@Override
	public void showCustomers(CustomersResponse response, boolean reload)
	{
		if (reload) 
		{
			// Cleared and refilled in place so the adapter's reference stays valid.
			customers.clear();
			customers.addAll(response.getCustomers());

			adapter.notifyDataSetChanged();
			fadeOut(cover);
		}

		else 
		{
			// New items go after the existing ones; with 20 loaded and 10 received they occupy
			// positions 20 to 29.
			int startIndex = customers.size();
			customers.addAll(startIndex, response.getCustomers());

			adapter.notifyItemRangeInserted(startIndex + 1, response.getCustomers().size());
		}

		swipe.setRefreshing(false);
	}

	@Override
	public Context getContext() 
	{
		return this;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		return false;
	}
}
