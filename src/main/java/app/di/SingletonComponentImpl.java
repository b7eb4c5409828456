/*
 * Root dependency container for the whole application, created from an application context module.
 * It holds four providers that build their objects on first get and reuse them afterwards, and the
 * fragment and view-model components read these fields directly to share those objects. Every
 * provider routes through SwitchingProvider, whose integer id picks what to build, so each id set
 * in initialize must match a case in its switch.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.teldetix.rentalcars.db.db.AppDataBase;
import com.teldetix.rentalcars.online.CarRentalBase;

import java.util.Collections;
import java.util.Set;

import app.analytics.AnalyticsClient;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.CacheRepository;
import app.rental.TabPosEmitter;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SingletonComponentImpl extends SingletonComponent {
	public final ApplicationContextModule applicationContextModule;

	public Provider<TabPosEmitter> tabPosEmitterProvider;

	public Provider<AnalyticsClient> mixpanelProvider;

	public Provider<AppDataBase> appDataBaseProvider;

	public Provider<CacheRepository> cacheDaoProvider;

	public final SingletonComponentImpl singletonComponent = this;

	public SingletonComponentImpl(ApplicationContextModule aApplicationContextModule) {
		this.applicationContextModule = aApplicationContextModule;
		initialize(aApplicationContextModule);
		
	}

	@SuppressWarnings("unchecked")
	private void initialize(final ApplicationContextModule aApplicationContextModule) {
		// DoubleCheck caches the first result, so each provider hands out one instance per
		// component; SwitchingProvider reads sibling provider fields only at get time, so this
		// assignment order only needs every field set before the first get.
		this.tabPosEmitterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 0));
		this.appDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 2));
		this.cacheDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 1));
		this.mixpanelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, 3));
	}

	@Override
	public void injectCarRentalBase(CarRentalBase carRentalBase) {
	}

	public ServiceCBuilder serviceComponentBuilder() {
		return new ServiceCBuilder(singletonComponent);
	}

	@Override
	public Set<Boolean> getDisableFragmentGetContextFix() {
		// An empty set contributes no flag values to Hilt's fragment context-fix check.
		return Collections.emptySet();
	}

	public static final class SwitchingProvider<T> implements Provider<T> {
		public final SingletonComponentImpl singletonComponent;

		public final int id;

		public SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
			this.singletonComponent = singletonComponent;
			this.id = id;
		}

		@Override
		@SuppressWarnings("unchecked")
		public T get() {
			switch (id) {
			case 0: // TabPosEmitter
				return (T) new TabPosEmitter();

			case 1: // CacheRepository
				// Pulls the database through appDataBaseProvider, so the first repository request
				// also creates the database if it does not exist yet.
				return (T) new CacheRepository(singletonComponent.appDataBaseProvider.get());

			case 2: // AppDataBase
				Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule);
				if (context == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
				}
				// Shared database instance, created once under the lock
				AppDataBase instance = AppDataBase.instance;
				// The static field is checked once without the lock and again inside it, so two
				// threads racing here build only one database; because the instance is static, a
				// second component would get the same object.
				if (instance == null) {
					synchronized (AppDataBase.lock) {
						instance = AppDataBase.instance;
						if (instance == null) {
							Context applicationContext = context.getApplicationContext();
							// Building from the application context keeps the database from
							// holding on to a shorter-lived context.
							RoomDatabase.Builder<AppDataBase> builder = Room.databaseBuilder(applicationContext, AppDataBase.class, "car_rentalM5_db");
							// Room drops and recreates the tables when the schema version changes
							// without a matching migration, losing stored rows instead of failing
							// to open.
							builder.fallbackToDestructiveMigration();
							instance = (AppDataBase) builder.build();
							AppDataBase.instance = instance;
						}
					}
				}
				return (T) instance;

			case 3: // AnalyticsClient
				Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
				if (application == null) {
					throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
				}
				// The analytics client is built from the Application rather than the plain
				// context; a null Application ends in the NullPointerException above.
				return (T) AnalyticsClient.getInstance(application);

			// An id outside 0 to 3 has no case here and fails with AssertionError on get.
			default: throw new AssertionError(id);
			}
		}
	}
}
