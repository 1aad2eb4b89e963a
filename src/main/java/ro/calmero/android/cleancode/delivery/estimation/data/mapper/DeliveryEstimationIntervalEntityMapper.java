/*
 * Maps data-layer interval entities to domain ScheduledDeliveryEtaInterval values, built from each
 * entity's scheduled interval and type. Only the entity-to-domain direction works; both toEntity
 * overloads throw UnsupportedOperationException.
 */
package ro.calmero.android.cleancode.delivery.estimation.data.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ro.calmero.android.cleancode._common.data.DataDomainMapper;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryIntervaEntityWithType;

public class DeliveryEstimationIntervalEntityMapper implements
    DataDomainMapper<ScheduledDeliveryIntervaEntityWithType, ScheduledDeliveryEtaInterval> {

  @Override
  public ScheduledDeliveryEtaInterval fromEntity(
      ScheduledDeliveryIntervaEntityWithType intervaEntityWithType) {
    // A null entity maps to null instead of throwing, which the collection overload relies on.
    return intervaEntityWithType != null ? ScheduledDeliveryEtaInterval.create(
        intervaEntityWithType.getScheduledInterval(), intervaEntityWithType.getType()) : null;
  }

  @Override
  public List<ScheduledDeliveryEtaInterval> fromEntity(
      Collection<? extends ScheduledDeliveryIntervaEntityWithType> collection) {
    // Sized to the input; the collection itself must not be null, since size() is called on it at
    // once.
    List<ScheduledDeliveryEtaInterval> list = new ArrayList<>(collection.size());
    ScheduledDeliveryEtaInterval deliveryEtaInterval;
    for (ScheduledDeliveryIntervaEntityWithType netItem : collection) {
      deliveryEtaInterval = fromEntity(netItem);
      // Null results are dropped, so the output can be shorter than the input; for example, [a,
      // null, b] yields two intervals.
      if (deliveryEtaInterval != null) {
        list.add(deliveryEtaInterval);
      }
    }
    return list;
  }

  /**
   * Callers must not map domain intervals back to entities; both overloads throw.
   */
  @Override
  public ScheduledDeliveryIntervaEntityWithType toEntity(ScheduledDeliveryEtaInterval domain) {
    throw new UnsupportedOperationException("Must provide a real implementation.");
  }

  @Override
  public List<ScheduledDeliveryIntervaEntityWithType> toEntity(Collection<? extends ScheduledDeliveryEtaInterval> collection) {
    throw new UnsupportedOperationException("Must provide a real implementation.");
  }
}
