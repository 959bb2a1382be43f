/*
 * Reads the user from the user repository on the IO dispatcher, returning null whenever the
 * repository yields no user.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.model.User
import net.velsadex.i7app.ui.domain.repositories.UserRepository

class UCGetUser @Inject constructor(private val userRepo: UserRepository) {
  suspend operator fun invoke(): User? = withContext(Dispatchers.IO) { userRepo.getUser() }
}
