// Stands in for the maker's MVVM framework (com.zalyyh.mvvm, not served): a command a binding runs on a click.
package com.zalyyh.mvvm.binding.data.command

class BindingCommand<T>(private val action: BindingAction) {
    fun execute() {
        action.call()
    }
}
