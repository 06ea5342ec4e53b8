/*
 * Every change to the stack goes through update. update records the direction, publishes the new
 * stack, saves it in the handle and then updates current. The stack is never empty: navigate
 * always adds a screen, and pop stops at one. lastEvent lets observers tell forward from back
 * moves.
 */
package ua.calralia.book_story.presentation.navigator

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Key of the saved stack in the SavedStateHandle.
 */
private const val STACK_KEY = "navigator_stack"

/**
 * The screen stack. It lives in the [SavedStateHandle], so it outlives configuration changes and
 * process death; [startScreen] is the bottom of a new stack.
 */
@HiltViewModel(assistedFactory = Navigator.Factory::class)
class Navigator @AssistedInject constructor(
    private val savedStateHandle: SavedStateHandle,
    @Assisted startScreen: Screen
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        /**
         * The screen passed here becomes the bottom of a new stack. It is ignored when a saved
         * stack exists.
         */
        fun create(screen: Screen): Navigator
    }

    // Kept in the handle as a Parcelable array, which a Bundle can hold.
    private val _stack = MutableStateFlow(
        savedStateHandle.get<Array<Parcelable>>(STACK_KEY)?.map { it as Screen } ?: listOf(startScreen)
    )
    val stack: StateFlow<List<Screen>> = _stack.asStateFlow()

    /**
     * last() needs a non-empty stack, which both the start list and every saved list satisfy.
     */
    private val _current = MutableStateFlow(stack.value.last())
    val current: StateFlow<Screen> = _current.asStateFlow()

    private val _lastEvent = MutableStateFlow(StackEvent.DEFAULT)
    val lastEvent: StateFlow<StackEvent> = _lastEvent.asStateFlow()

    /** Moves forward to [screen]; with [removeCurrent] the current screen leaves the stack. */
    fun navigate(screen: Screen, removeCurrent: Boolean = false) {
        val screens = ArrayList(stack.value)
        // navigate(Library, removeCurrent = true) on [Start] gives [Library].
        if (removeCurrent && screens.isNotEmpty()) screens.removeAt(screens.lastIndex)
        screens.add(screen)
        update(screens, StackEvent.DEFAULT)
    }

    fun push(screen: Screen) = navigate(screen)

    /** Goes back one screen; the last screen stays. */
    fun pop() {
        // A single screen returns early, and no POP event is recorded.
        if (stack.value.size <= 1) return
        update(stack.value.dropLast(1), StackEvent.POP)
    }

    fun navigateUp() = pop()

    private fun update(screens: List<Screen>, event: StackEvent) {
        // By the time the new stack is visible, lastEvent already holds its direction.
        _lastEvent.value = event
        _stack.value = screens
        // Screen extends Parcelable, so the list fits a Parcelable array that a Bundle can hold.
        savedStateHandle[STACK_KEY] = screens.toTypedArray<Parcelable>()
        _current.value = screens.last()
    }
}
