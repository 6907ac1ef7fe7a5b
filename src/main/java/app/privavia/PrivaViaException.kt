/*
 * Carries an ApiError as an exception, with the error's name as the message.
 */
package app.privavia

public class PrivaViaException(public val error: ApiError) : Exception(error.name)
