/*
 * Constructs a UserGateway from a CoroutineScope and five repositories: user, address, company,
 * form field and chat. create stores six providers. get resolves all six in the order the fields
 * are declared and passes them by position to newInstance, which forwards them unchanged to the
 * UserGateway constructor. Every get builds a new gateway, and whether the scope and repositories
 * are shared between gateways depends only on the providers given to create.
 */
package ro.calmero.android.data_sdk.user;

import chat.chat.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import ro.calmero.android.data_sdk.user.address.AddressRepository;
import ro.calmero.android.data_sdk.user.company.CompanyRepository;
import ro.calmero.android.data_sdk.user.formfield.FormFieldRepository;
import ro.calmero.android.data_sdk.user.user.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserGateway_Factory implements Factory<UserGateway> {
  // Yields the scope handed to UserGateway, so the gateway's coroutine lifetime is whatever this
  // provider's scope is.
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<CompanyRepository> companyRepositoryProvider;

  private final Provider<FormFieldRepository> formFieldRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private UserGateway_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<FormFieldRepository> formFieldRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.appScopeProvider = appScopeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
    this.formFieldRepositoryProvider = formFieldRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public UserGateway get() {
    // All six dependencies are resolved before the constructor runs, left to right. If any
    // provider throws, the later ones are not asked and no gateway is created.
    return newInstance(appScopeProvider.get(), userRepositoryProvider.get(), addressRepositoryProvider.get(), companyRepositoryProvider.get(), formFieldRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  // Argument order here must match the private constructor, which simply stores each provider in
  // its field.
  public static UserGateway_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CompanyRepository> companyRepositoryProvider,
      Provider<FormFieldRepository> formFieldRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new UserGateway_Factory(appScopeProvider, userRepositoryProvider, addressRepositoryProvider, companyRepositoryProvider, formFieldRepositoryProvider, chatRepositoryProvider);
  }

  public static UserGateway newInstance(CoroutineScope appScope, UserRepository userRepository,
      AddressRepository addressRepository, CompanyRepository companyRepository,
      FormFieldRepository formFieldRepository, ChatRepository chatRepository) {
    // The arguments are forwarded by position: scope, user, address, company, form field, chat.
    // Each has a different type, so a reordering that no longer matches the UserGateway
    // constructor fails to compile.
    return new UserGateway(appScope, userRepository, addressRepository, companyRepository, formFieldRepository, chatRepository);
  }
}
