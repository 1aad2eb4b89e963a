package ro.calmero.android.cleancode._common.utils.exception

/**
 * Reported when a task needs a logged-in user and there is none.
 */
class UserNotLoggedInException : RuntimeException()
